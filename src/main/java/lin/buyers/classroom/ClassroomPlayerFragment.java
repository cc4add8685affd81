/*
 * Plays the audio attachment of one ClassPeriodItem and shows the item's content images.
 * onCreateView reads the item from the first navigation argument and asks the handler to fetch it
 * by id. It then registers ClassroomReceiver for five broadcast actions and binds
 * ClassroomPlayerService, giving it the attachment URL once connected. The play button and seek
 * bar drive the service binder, and the broadcasts update the bar, the time labels and the button
 * image. Progress is saved in LocalStorage under keys ending in the item id, so reopening the same
 * item can resume there; onDestroy unbinds the service and drops the receiver.
 */
package lin.buyers.classroom;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import lin.buyers.R;
import lin.buyers.databinding.ClassroomPlayerBinding;
import lin.buyers.model.ClassPeriodItem;
import lin.core.BindFragment;
import lin.core.Images;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;
import lin.util.LocalStorage;

@BindCls(ClassroomPlayerBinding.class)
@Handler(ClassroomHandler.class)
@Presenter(ClassroomPresenter.class)
@View
@ViewModel(ClassroomViewModel.class)
public class ClassroomPlayerFragment extends BindFragment<ClassroomPlayerBinding> implements ClassroomContract
        .ClassroomView {

    @ViewById(R.id.classroom_player_bar)
    private SeekBar bar;
    @ViewById(R.id.classroom_player_currenttime)
    private TextView currentTime;
    @ViewById(R.id.classroom_player_totaltime)
    private TextView totalTime;
    @ViewById(R.id.classroom_player_play)
    private ImageButton classroomPlay;
    @ViewById(R.id.classroom_player_imagelayout)
    private LinearLayout imageLayout;
    @ViewById(R.id.classroom_player_trainingtime)
    private TextView trainingTime;

    /**
     * Null until onServiceConnected; the seek bar, play button and receiver all call it, so they
     * rely on the connection being in place first.
     */
    private ClassroomPlayerService.ClassroomBinder binder;
    private ClassroomHandler mHandler;
    private ClassroomContract.ClassroomPresenter mPresenter;
    private ClassroomViewModel mViewModel;
    private boolean isPlaying = false;
    /**
     * Suffix of the LocalStorage keys, so saved progress is kept per item.
     */
    private String periodId;
    private ClassroomReceiver receiver;
    private ServiceConnection conn;
    private ClassPeriodItem classPeriodItem;

    @Override
    protected void onCreateView() {
        getBinding().setViewmodel(mViewModel);
        getBinding().setHandler(mHandler);
        Object[] args = Nav.getNav(this).getArgs();
        // The item must be passed as the first argument; otherwise classPeriodItem stays null and
        // the next line throws.
        if (args != null && args.length > 0) {
            classPeriodItem = (ClassPeriodItem) args[0];
            periodId = classPeriodItem.getId();
        }
        mHandler.getPlayingPeriodItem(classPeriodItem.getId());
        receiver = new ClassroomReceiver();
        // Each action added here has a branch in ClassroomReceiver; an action left out of the
        // filter never reaches it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update.progress");
        filter.addAction("update.play");
        filter.addAction("update.stop");
        filter.addAction("sounds_is_prepared");
        filter.addAction("play.finished");
        getActivity().registerReceiver(receiver, filter);

        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast needs the service to return a ClassroomBinder, and the URL can only be
                // handed over once this connection exists.
                binder = (ClassroomPlayerService.ClassroomBinder) iBinder;
                binder.setUrl(classPeriodItem.getAttachmentUrl());
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        Intent intent = new Intent(getActivity(), ClassroomPlayerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later in
        // onServiceConnected.
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's max is the total from update.progress, so its progress is a position
                // in the same units, and the binder seeks to it when the drag ends.
                int pos = bar.getProgress();
                binder.setPosition(pos);
            }
        });

        // With no attachment the play button gets no click listener and the bar is disabled, so
        // nothing in the UI reaches the binder; the training-time label is shown instead.
        if ("".equals(classPeriodItem.getAttachmentUrl())) {
            classroomPlay.setClickable(false);
            classroomPlay.setImageResource(R.drawable.play_gray);
            bar.setEnabled(false);
            trainingTime.setVisibility(android.view.View.VISIBLE);
        } else {
            trainingTime.setVisibility(android.view.View.GONE);
            classroomPlay.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    binder.playOrPause();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds and unregisters on the same activity they were registered with, before the
        // fragment itself is torn down.
        getActivity().unbindService(conn);
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void recyclerCompleted() {

    }

    @Override
    public ClassroomAdapter getClassroomAdapter() {
        return null;
    }

    @Override
    public ClassroomDetailAdapter getClassroomDetailAdapter() {
        return null;
    }

    @Override
    public void showPlayingItem(ClassPeriodItem data) {
        getBinding().setClassperioditem(data);
        String[] imageUrl;
        String imageUrls = data.getContent();
        // Content holds one or more image URLs separated by commas: "a.jpg,b.jpg" gives two
        // images, and "a.jpg" gives one.
        if (imageUrls.contains(",")) {
            imageUrl = imageUrls.split(",");
        } else {
            imageUrl = new String[]{imageUrls};
        }

        if (imageUrl != null) {
            for (int i = 0; i < imageUrl.length; i++) {
                // Each URL gets a new ImageView appended to imageLayout; nothing is removed first,
                // so a second call adds more images below the first.
                ImageView imageView = new ImageView(getContext());
                Images.setImage(imageView, imageUrl[i], new Images.OnLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, android.view.View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, android.view.View view) {

                    }

                    @Override
                    public void onLoadingComplete(String s, android.view.View view, Bitmap bitmap) {
                        // Images with no width are hidden instead of sized.
                        if (bitmap.getWidth() > 0) {
                            // Sizes the view to the screen width minus 20dp while keeping the
                            // bitmap's aspect ratio. For example, an 800x600 bitmap on a
                            // 1080px-wide screen at density 3 gives 1020x765, with 30px margins on
                            // the left, right and top.
                            double base = (float) bitmap.getHeight() / bitmap.getWidth();
                            int width2 = (int) (getResources().getDisplayMetrics().widthPixels - 20 * getResources().getDisplayMetrics().density);
                            int height2 = (int) (width2 * base);
                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width2, height2);
                            p.leftMargin = (int) (10 * getResources().getDisplayMetrics().density);
                            p.rightMargin = (int) (10 * getResources().getDisplayMetrics().density);
                            p.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
                            view.setLayoutParams(p);
                        } else {
                            view.setVisibility(android.view.View.GONE);
                        }

                    }
                });
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLayout.addView(imageView);
            }
        }
    }

    @Override
    public void setHandler(ClassroomHandler classroomHandler) {
        mHandler = classroomHandler;
    }

    @Override
    public void setViewModel(ClassroomViewModel classroomViewModel) {
        mViewModel = classroomViewModel;
    }

    @Override
    public void setPresenter(ClassroomContract.ClassroomPresenter classroomPresenter) {
        mPresenter = classroomPresenter;
    }

    class ClassroomReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("update.progress")) {
                int total = intent.getIntExtra("total", 0);
                int current = intent.getIntExtra("current", 0);
                bar.setMax(total);
                bar.setProgress(current);
                // Times are formatted as mm:ss in UTC so a millisecond count is read without a
                // time-zone offset: 83000 becomes 01:23.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                currentTime.setText(sdf.format(new Date(current)));
                totalTime.setText(sdf.format(new Date(total)));
                // Saves the binder's own current and total times, not the broadcast extras, on
                // every progress update.
                LocalStorage.setItem("wkt_yp_currentTime_" + periodId, binder.getCurrentTime());
                LocalStorage.setItem("wkt_yp_totalTime_" + periodId, binder.getTotalTime());
            } else if (action.equals("update.play")) {
                classroomPlay.setImageResource(R.drawable.play);
            } else if (action.equals("update.stop")) {
                classroomPlay.setImageResource(R.drawable.stop);
            } else if (action.equals("sounds_is_prepared")) {  //准备好后恢复上次保存的播放位置和时间
                // The duration arrives in the prepared extra and defaults to 0 when absent.
                int total = intent.getIntExtra("prepared", 0);
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                totalTime.setText(sdf.format(new Date(total)));      //更新总时间
                // Both keys must be present to resume; if either is missing, nothing is restored.
                // Stored values are parsed as ints, so a non-numeric value throws
                // NumberFormatException.
                if (LocalStorage.getItem("wkt_yp_currentTime_" + periodId) == null || LocalStorage.getItem
                        ("wkt_yp_totalTime_" + periodId) == null) {
                } else {
                    // Seeks the service first, then mirrors the saved position and duration on the
                    // labels and bar.
                    binder.setPosition(Integer.parseInt(LocalStorage.getItem("wkt_yp_currentTime_" + periodId)));
                    int current = Integer.parseInt(LocalStorage.getItem("wkt_yp_currentTime_" + periodId));
                    int total2 = Integer.parseInt(LocalStorage.getItem("wkt_yp_totalTime_" + periodId));
                    currentTime.setText(sdf.format(new Date(current)));    //更新当前时间
                    totalTime.setText(sdf.format(new Date(total2)));      //更新总时间
                    bar.setMax(Integer.parseInt(LocalStorage.getItem("wkt_yp_totalTime_" + periodId)));
                    bar.setProgress(Integer.parseInt(LocalStorage.getItem("wkt_yp_currentTime_" + periodId)));
                }
            } else if (action.equals("play.finished")) {     //播放完之后重置播放按钮、播放进度、当前时间和保存的时间
                // Storing 0 as the current time makes the next prepared broadcast restore the
                // start of the item rather than the end.
                currentTime.setText("00:00");
                bar.setProgress(0);
                classroomPlay.setImageResource(R.drawable.play);
                LocalStorage.setItem("wkt_yp_currentTime_" + periodId, 0);
                LocalStorage.setItem("wkt_yp_totalTime_" + periodId, binder.getTotalTime());
            }
        }
    }
}
