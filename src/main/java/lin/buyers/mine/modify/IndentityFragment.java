/*
 * Identity verification screen with a personal tab and a company tab, each holding a name, a
 * number and three image slots. onCreateView loads the logged-in user into the shared view model.
 * It locks or unlocks editing depending on whether an id name exists, and it loads any stored
 * images onto the side chosen by `ws_type`. Clicking an image slot records the slot in
 * `requestType` and picks one picture. Below API 17 the system picker is used, and its result
 * returns through onActivityResult. Otherwise GalleryFinal is used, and its callback returns the
 * result. Either way the chosen path lands in model fields imageurl1 to imageurl6, which the bound
 * handler hands to the presenter's save actions.
 */
package lin.buyers.mine.modify;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.MineIndentityViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.Images;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.gallery.CoreConfig;
import lin.core.gallery.FunctionConfig;
import lin.core.gallery.GalleryFinal;
import lin.core.gallery.ThemeConfig;
import lin.core.gallery.UILImageLoader;
import lin.core.gallery.model.PhotoInfo;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.ViewModel;

/**
 * @Description: 身份认证页
 */
@NavTitle("身份认证")
@BindCls(MineIndentityViewBinding.class)
@Handler(ModifyInfoHandler.class)
@ViewModel(ModifyInfoViewModel.class)
@Presenter(ModifyInfoPresenter.class)
public class IndentityFragment extends BindFragment<MineIndentityViewBinding>
        implements RadioGroup.OnCheckedChangeListener, ModifyInfoContract.ModifyInfoView, View.OnClickListener {

    private ModifyInfoHandler handler;
    private ModifyInfoViewModel model;
    private ModifyInfoContract.ModifyInfoPresenter presenter;

    @ViewById(R.id.indentity_bar)
    private RadioGroup mGroup;
    @ViewById(R.id.view_personal)
    private LinearLayout mViewPersonal;
    @ViewById(R.id.personal_image1)
    private ImageButton mPersonalImage1;
    @ViewById(R.id.personal_image2)
    private ImageButton mPersonalImage2;
    @ViewById(R.id.personal_image3)
    private ImageButton mPersonalImage3;
    @ViewById(R.id.mine_person_line)
    private TextView mPersonLine;
    @ViewById(R.id.et_personal_name)
    private EditText mEtPersonalName;
    @ViewById(R.id.et_personal_id_num)
    private EditText mEtPersonalNum;
    @ViewById(R.id.rb_personal)
    private RadioButton mRbPersonal;
    @ViewById(R.id.view_company)
    private LinearLayout mViewCompany;
    @ViewById(R.id.company_image1)
    private ImageButton mCompanyImage1;
    @ViewById(R.id.company_image2)
    private ImageButton mCompanyImage2;
    @ViewById(R.id.company_image3)
    private ImageButton mCompanyImage3;
    @ViewById(R.id.mine_company_line)
    private TextView mCompanyLine;
    @ViewById(R.id.et_company_name)
    private EditText mEtCompanyName;
    @ViewById(R.id.et_company_number)
    private EditText mEtCompanyNum;
    @ViewById(R.id.rb_company)
    private RadioButton mRbCompany;
    @ViewById(R.id.mine_save_person_button)
    private Button mBtnPerson;
    @ViewById(R.id.mine_save_company_button)
    private Button mBtnCompany;

    /**
     * Slot of the pending image pick: 0 for none, 1 to 3 for the personal images, 4 to 6 for the
     * company images. It is kept in a field because the legacy picker result arrives later in
     * onActivityResult without saying which slot it was for.
     */
    private int requestType = 0;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The click listeners are attached before notEdit or enableEdit runs. Setting a listener
        // makes a view clickable, so the later setClickable calls decide the final state.
        mGroup.setOnCheckedChangeListener(this);
        mPersonalImage1.setOnClickListener(this);
        mPersonalImage2.setOnClickListener(this);
        mPersonalImage3.setOnClickListener(this);
        mCompanyImage1.setOnClickListener(this);
        mCompanyImage2.setOnClickListener(this);
        mCompanyImage3.setOnClickListener(this);
        User user = Global.getLoginUser();
        model.setModifyUserName(user.getUserName());
        model.setModifyTrueName(user.getTrueName());
        // An empty id name means verification was never submitted, so every field and image can be
        // edited. Otherwise the screen is read-only.
        if (TextUtils.isEmpty(user.getId_name())) {
            enableEdit();
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            notEdit();
        }
        // `id_img` holds three URLs separated by commas. Index 0, 1 and 2 go to the first, second
        // and third slot. For example, "a,b,c" puts "b" in the second slot.
        if (!TextUtils.isEmpty(user.getId_img())) {
            String imageurl1 = user.getId_img().split(",")[0];
            String imageurl2 = user.getId_img().split(",")[1];
            String imageurl3 = user.getId_img().split(",")[2];
            // `ws_type` "1" shows the stored data on the personal side only: the company tab and
            // its underline are hidden, and the personal tab can no longer be clicked. "2" does
            // the same for the company side and uses imageurl4 to imageurl6. Any other value
            // leaves both tabs untouched.
            if ("1".equals(user.getWs_type())) {
                mCompanyLine.setVisibility(View.GONE);
                mRbCompany.setVisibility(View.GONE);
                mRbPersonal.setClickable(false);
                showPersonal();
                mRbPersonal.setChecked(false);
                model.setId_name(user.getId_name());
                model.setCard(user.getCard());
                model.setImageurl1(imageurl1);
                model.setImageurl2(imageurl2);
                model.setImageurl3(imageurl3);
                loadImage(mPersonalImage1, imageurl1);
                loadImage(mPersonalImage2, imageurl2);
                loadImage(mPersonalImage3, imageurl3);

            } else if ("2".equals(user.getWs_type())) {
                mPersonLine.setVisibility(View.GONE);
                mRbPersonal.setVisibility(View.GONE);
                mRbCompany.setClickable(false);
                showCompany();
                mRbCompany.setChecked(false);
                model.setCompanyName(user.getId_name());
                model.setCompanyCard(user.getCard());
                model.setImageurl4(imageurl1);
                model.setImageurl5(imageurl2);
                model.setImageurl6(imageurl3);
                loadImage(mCompanyImage1, imageurl1);
                loadImage(mCompanyImage2, imageurl2);
                loadImage(mCompanyImage3, imageurl3);
            }
        }
        // The binding is set only after every model field above has been filled, so the layout
        // binds the final values.
        getBinding().setHandler(handler);
        getBinding().setVm(model);
    }

    /**
     * Switching tabs only changes which panel is visible and how it is highlighted. Values already
     * entered on either side stay in the model.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rb_personal:
                showPersonal();
                break;
            case R.id.rb_company:
                showCompany();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the personal underline green, greys the company underline, paints the company tab
     * white, and shows only the personal panel. showCompany below mirrors this.
     */
    private void showPersonal() {
        mPersonLine.setBackgroundResource(R.color.buyers_button_green);
        mCompanyLine.setBackgroundResource(R.color.buyers_main_fill_color_grey);
        mRbCompany.setBackgroundResource(R.color.buyers_main_fill_color_white);
        mViewPersonal.setVisibility(View.VISIBLE);
        mViewCompany.setVisibility(View.GONE);
    }

    private void showCompany() {
        mCompanyLine.setBackgroundResource(R.color.buyers_button_green);
        mPersonLine.setBackgroundResource(R.color.buyers_main_fill_color_grey);
        mRbPersonal.setBackgroundResource(R.color.buyers_main_fill_color_white);
        mViewCompany.setVisibility(View.VISIBLE);
        mViewPersonal.setVisibility(View.GONE);
    }

    @Override
    public void showText(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewModel(ModifyInfoViewModel modifyInfoViewModel) {

        model = modifyInfoViewModel;
    }

    @Override
    public void setHandler(ModifyInfoHandler modifyInfoHandler) {
        handler = modifyInfoHandler;
    }

    @Override
    public void setPresenter(ModifyInfoContract.ModifyInfoPresenter modifyInfoPresenter) {
        presenter = modifyInfoPresenter;
    }

    /**
     * `requestType` is set before the picker opens so that the legacy result path can find the
     * slot. Any other view resets it to 0, which makes a later result be ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_image1:
                requestType = 1;
                chooseImage(mPersonalImage1, requestType);
                break;
            case R.id.personal_image2:
                requestType = 2;
                chooseImage(mPersonalImage2, requestType);
                break;
            case R.id.personal_image3:
                requestType = 3;
                chooseImage(mPersonalImage3, requestType);
                break;
            case R.id.company_image1:
                requestType = 4;
                chooseImage(mCompanyImage1, requestType);
                break;
            case R.id.company_image2:
                requestType = 5;
                chooseImage(mCompanyImage2, requestType);
                break;
            case R.id.company_image3:
                requestType = 6;
                chooseImage(mCompanyImage3, requestType);
                break;
            default:
                requestType = 0;
                break;
        }
    }

    /**
     * `tag` carries the slot into the gallery callback as a captured constant, so that path does
     * not depend on `requestType` still holding the same value. On API levels below 17 the system
     * picker is started with request code 2, the code onActivityResult checks for.
     */
    private void chooseImage(final ImageButton button, final int tag) {
        int SDK_VER = Build.VERSION.SDK_INT;
        if (SDK_VER < 17) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, 2);

        } else {

            // GalleryFinal is initialized again on every pick, with a configuration that allows at
            // most one selected photo. The count passed to openGalleryMuti is also 1.
            FunctionConfig functionConfig = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(1)
                    .build();
            CoreConfig coreConfig = new CoreConfig.Builder(getContext(), new UILImageLoader(), ThemeConfig.DEFAULT)
                    .setFunctionConfig(functionConfig).build();
            GalleryFinal.init(coreConfig);
            GalleryFinal.openGalleryMuti(1, functionConfig, new GalleryFinal.OnHanlderResultCallback() { //设置回调函数
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    // The loop stops at the first entry with an empty path. Since only one photo
                    // can be selected, it handles at most one image in practice.
                    for (int i = 0; i < resultList.size() && !TextUtils.isEmpty(resultList.get(i).getPhotoPath()); ++i) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(i).getPhotoPath());
                        // setImageButton sizes the button to a height of 250 dp before the decoded
                        // bitmap is shown. The photo's file path is then stored in the model field
                        // that matches the slot.
                        setImageButton(button);
                        button.setImageBitmap(bitmap);
                        switch (tag) {
                            case 1:
                                model.setImageurl1(resultList.get(i).getPhotoPath());
                                break;
                            case 2:
                                model.setImageurl2(resultList.get(i).getPhotoPath());
                                break;
                            case 3:
                                model.setImageurl3(resultList.get(i).getPhotoPath());

                                break;
                            case 4:
                                model.setImageurl4(resultList.get(i).getPhotoPath());
                                break;
                            case 5:
                                model.setImageurl5(resultList.get(i).getPhotoPath());
                                break;
                            case 6:
                                model.setImageurl6(resultList.get(i).getPhotoPath());
                                break;
                            default:
                                break;
                        }

                    }
                }

                // A failed or cancelled pick is only logged, so the model and the button keep
                // their previous image.
                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    Log.d("image", errorMsg);
                }
            });

        }
    }


    /**
     * Handles only request code 2 when it comes back with a URI. The MediaStore DATA column turns
     * the content URI into a file path. The button displays the content URI string, while the
     * model stores the file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && data != null && data.getData() != null) {

            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getActivity().getContentResolver().query(selectedImage,
                    filePathColumns, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.getString(columnIndex);

            c.close();
            switch (requestType) {
                case 1:
                    loadImage(mPersonalImage1, data.getDataString());
                    model.setImageurl1(imagePath);
                    break;
                case 2:
                    loadImage(mPersonalImage2, data.getDataString());
                    model.setImageurl2(imagePath);
                    break;
                case 3:
                    loadImage(mPersonalImage3, data.getDataString());
                    model.setImageurl3(imagePath);
                    break;
                case 4:
                    loadImage(mCompanyImage1, data.getDataString());
                    model.setImageurl4(imagePath);
                    break;
                case 5:
                    loadImage(mCompanyImage2, data.getDataString());
                    model.setImageurl5(imagePath);
                    break;
                case 6:
                    loadImage(mCompanyImage3, data.getDataString());
                    model.setImageurl6(imagePath);
                    break;
                default:
                    break;
            }
        }
        // The superclass is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides both save buttons, disables the four text fields and makes all six image buttons
     * unclickable. enableEdit below restores each of these.
     */
    private void notEdit() {
        mBtnPerson.setVisibility(View.GONE);
        mBtnCompany.setVisibility(View.GONE);
        mEtPersonalName.setEnabled(false);
        mEtPersonalNum.setEnabled(false);
        mEtCompanyName.setEnabled(false);
        mEtCompanyNum.setEnabled(false);
        mPersonalImage1.setClickable(false);
        mPersonalImage2.setClickable(false);
        mPersonalImage3.setClickable(false);
        mCompanyImage1.setClickable(false);
        mCompanyImage2.setClickable(false);
        mCompanyImage3.setClickable(false);
    }

    private void enableEdit() {
        mBtnPerson.setVisibility(View.VISIBLE);
        mBtnCompany.setVisibility(View.VISIBLE);
        mEtPersonalName.setEnabled(true);
        mEtPersonalNum.setEnabled(true);
        mEtCompanyName.setEnabled(true);
        mEtCompanyNum.setEnabled(true);
        mPersonalImage1.setClickable(true);
        mPersonalImage2.setClickable(true);
        mPersonalImage3.setClickable(true);
        mCompanyImage1.setClickable(true);
        mCompanyImage2.setClickable(true);
        mCompanyImage3.setClickable(true);
    }

    /**
     * Shows an image scaled to fit its centre. Once a bitmap with a positive width has loaded, the
     * view is resized to full width and 250 dp high. For example, at a density of 2.0 the height
     * becomes 500 px.
     */
    private void loadImage(final ImageButton imageView, String imageUrl) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Images.setImage(imageView, imageUrl, new Images.OnLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage.getWidth() > 0) {
                    float density = getResources().getDisplayMetrics().density;
                    int targetHeight = (int) (250 * density);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            targetHeight);
                    view.setLayoutParams(p);
                }
            }
        });
    }

    /**
     * Used for freshly picked photos: the image is shown centred inside the button, the width
     * wraps its content, and the height is 250 dp. For example, at a density of 3.0 the height is
     * 750 px.
     */
    private void setImageButton(ImageButton button) {
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        float density = getResources().getDisplayMetrics().density;
        int targetHeight = (int) (250 * density);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                targetHeight);
        button.setLayoutParams(p);

    }
}
