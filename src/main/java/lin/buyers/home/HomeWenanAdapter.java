/*
 * Binds a list of WenAn copy items into RecyclerView rows that show the text, the share count, an
 * image grid and a "more" link, and it drives sharing from each row. The bind step picks one of
 * two paths by article type. Type 2 uses the item's notice short URL as is, and other types build
 * a classify link and fetch a short URL on first share. A successful share runs through
 * shareCount, which reports the share and, on success, raises the local count and redraws all
 * rows, and then through share, which opens WenAnShareDialog.
 */
package lin.buyers.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lin.buyers.Constants;
import lin.buyers.WeixinUtils;
import lin.buyers.databinding.HomeWenanListViewBinding;
import lin.buyers.home.main.ShowClassifyFragment;
import lin.buyers.model.WenAn;
import lin.buyers.pack.SaveShortUrlPackage;
import lin.buyers.pack.ShortUrlPackage;
import lin.buyers.pack.WenAnShareCountPackage;
import lin.buyers.view.WenAnShareDialog;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.Nav;
import lin.util.ListUtil;

public class HomeWenanAdapter extends RecyclerView.Adapter<HomeWenanAdapter.ItemViewHolder> {
    /**
     * Backing list for the rows; it starts empty, is grown by setmDatas and emptied by clearData,
     * and its size is what getItemCount reports.
     */
    private List<WenAn> mDatas = new ArrayList<>();
    private Activity activity;
    /**
     * Reassigned on every bind that has images, so it refers only to the grid adapter of the most
     * recently bound row; each row's grid keeps its own instance.
     */
    private ImageAdapter imageAdapter;

    public HomeWenanAdapter(final Activity activity) {
        this.activity = activity;
        Resources resources = activity.getResources();
        resources.getDisplayMetrics();
    }

    /**
     * Merges mList into the current list through ListUtil.add, giving it a comparison that treats
     * two items as equal when their getId() values are equal, then redraws every row; the first
     * item's id must not be null or the comparison throws.
     */
    public void setmDatas(List<WenAn> mList) {
        ListUtil.add(this.mDatas, mList, new ListUtil.Equals<WenAn>() {
            @Override
            public boolean isEquals(WenAn d1, WenAn d2) {
                return d1.getId().equals(d2.getId());
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView; a following setmDatas call redraws
     * through its own notifyDataSetChanged.
     */
    public void clearData() {
        mDatas.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeWenanListViewBinding view = HomeWenanListViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Listeners and the visibility of txtMoreClassify are set again on each bind, because a
        // recycled holder still carries the state of the item it showed before.
        final WenAn wenAn = mDatas.get(position);
        holder.itemBinding.setModel(wenAn);
        holder.itemBinding.wenanShareCount.setText("分享次数：" + wenAn.getShare_count());
        // Rows without image URLs get a null adapter, so a recycled grid does not keep showing the
        // previous item's images.
        if (wenAn.getImageUrls() != null) {
            imageAdapter = new ImageAdapter(activity, activity, wenAn.getImageUrls(), mDatas.get(position).getPhotoType());
            holder.itemBinding.wenanImageList.setAdapter(imageAdapter);
        } else {
            holder.itemBinding.wenanImageList.setAdapter(null);
        }
        // Type 2 articles carry their own notice short URL; any other type links to a classify
        // page built from the item's id and its more text.
        if (wenAn.getArticleType() == 2) {
            // Only an empty notice URL hides the link; a null one does not equal "" and falls to
            // the branch that shows it.
            if ("".equals(wenAn.getNoticeShortUrl())) {
                holder.itemBinding.txtMoreClassify.setVisibility(View.GONE);
                holder.itemBinding.btnWenanShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareCount(wenAn);
                        share(wenAn, "");
                    }
                });

            } else {
                // Builds the HTML shown as the more text: an arrow and the URL in a blue-grey
                // font, all inside square brackets, e.g. more "A" and URL "u" give [A👉u] with u
                // coloured.
                String htmlStr = "[" + wenAn.getMore() + "👉<font color='#596c90'>" + wenAn.getNoticeShortUrl() + "</font>]";
                holder.itemBinding.txtMoreClassify.setVisibility(View.VISIBLE);
                holder.itemBinding.txtMoreClassify.setText(Html.fromHtml(htmlStr));
                holder.itemBinding.btnWenanShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareCount(wenAn);
                        share(wenAn, wenAn.getNoticeShortUrl());
                    }
                });
                holder.itemBinding.txtMoreClassify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(wenAn.getNoticeShortUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Names the stock Android browser activity explicitly when it is installed,
                        // otherwise lets the system choose a handler.
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            intent.setComponent(null);
                        }
                        activity.startActivity(intent);
                    }
                });
            }

        } else {
            String urlStr;
            try {
                // The more text is URL-encoded as UTF-8 and placed after the id; the separator
                // before name is written as %26, the percent-encoded ampersand, rather than as a
                // raw ampersand.
                urlStr = Constants.WEIZHAN_URL + "0/main/classify?id=" + wenAn.getId() + "%26name=" + URLEncoder.encode(wenAn.getMore(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                // If the encoding is unsupported, the link falls back to the id alone without the
                // name.
                urlStr = Constants.WEIZHAN_URL + "0/main/classify?id=" + wenAn.getId();
            }
            final String url = urlStr;

            // The row shows the cached short URL when one exists, otherwise the full link built
            // above.
            final String shorturl = TextUtils.isEmpty(wenAn.getShortUrl()) ? url : wenAn.getShortUrl();
            final String htmlStr = "[" + wenAn.getMore() + "👉<font color='#596c90'>" + shorturl + "</font>]";
            holder.itemBinding.txtMoreClassify.setVisibility(View.VISIBLE);
            holder.itemBinding.txtMoreClassify.setText(Html.fromHtml(htmlStr));
            holder.itemBinding.btnWenanShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(wenAn.getShortUrl())) {
                        shareCount(wenAn);
                        share(wenAn, wenAn.getShortUrl());
                    } else {
                        // No short link cached yet: request one, share it and store it on the server
                        ShortUrlPackage shortUrlPackage = ShortUrlPackage.newPackage(url);
                        HttpCommunicate.request(shortUrlPackage, new ResultListener<List<String>>() {
                            @Override
                            public void result(List<String> obj, List<Error> warning) {
                                shareCount(wenAn);
                                share(wenAn, obj.get(0));
                                saveShortUrl(wenAn.getId(), obj.get(0));
                            }

                            @Override
                            public void fault(Error error) {
                                // On failure the text and the full link are shared straight
                                // through WeixinUtils, without the dialog and without calling
                                // shareCount.
                                WeixinUtils.share(activity, "", wenAn.getContent() + "\n[" + wenAn.getMore() + "👉" + url + "]", "momonts", wenAn.getImageUrls());
                            }
                        });
                    }
                }
            });


            holder.itemBinding.txtMoreClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ShowClassifyFragment with one comma-joined argument of id, name and a
                    // fixed tag; an empty or null more text is replaced by a fixed default name,
                    // e.g. id 7 and more "Shoes" give "7,Shoes," followed by the tag.
                    Nav.push(activity, ShowClassifyFragment.class, new Nav.Result() {
                        @Override
                        public void result(Object... obj) {
                        }
                    }, wenAn.getId() + "," + (wenAn.getMore() == null || "".equals(wenAn.getMore()) ? "更多同款" : wenAn.getMore()) + ",文案");

                }
            });
        }
    }

    /**
     * Shows the share dialog for one item; shorturl is "" for type 2 items without a notice URL,
     * otherwise the link the dialog is given for that item.
     */
    private void share(final WenAn wenAn, String shorturl) {
        WenAnShareDialog dialog = new WenAnShareDialog(activity);
        dialog.setWenAn(wenAn);
        dialog.setShortUrl(shorturl);
        dialog.show();
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        HomeWenanListViewBinding itemBinding;

        public ItemViewHolder(HomeWenanListViewBinding itemView) {
            super(itemView.getRoot());
            itemBinding = itemView;
        }
    }

    /**
     * Reports one share of the item to the server; only on success is the local count raised by
     * one and every row redrawn, so the count label shows the new value, while a failure leaves
     * the count as it was.
     */
    private void shareCount(final WenAn wenAn) {
        WenAnShareCountPackage pack = new WenAnShareCountPackage();
        pack.setId(wenAn.getId());
        HttpCommunicate.request(pack, new ResultListener() {
            @Override
            public void result(Object obj, List warning) {
                wenAn.setShare_count(wenAn.getShare_count() + 1);
                notifyDataSetChanged();
            }

            @Override
            public void fault(Error error) {
                Log.d("", "");
            }
        });
    }

    /**
     * Sends the short URL for the item id to the server without a result listener, so its outcome
     * is not observed here.
     */
    private void saveShortUrl(String id, String shorturl) {
        SaveShortUrlPackage pack = new SaveShortUrlPackage();
        pack.setId(id);
        pack.setShortUrl(shorturl);
        HttpCommunicate.request(pack);
    }
}
