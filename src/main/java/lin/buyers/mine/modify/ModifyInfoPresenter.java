/*
 * Checks the profile-editing forms held in the view model and sends the edits to the server, first
 * uploading photos for the two verification forms. The password, name, Wx number and bank card
 * actions go straight to saveAll once their checks pass. savePersonal and saveCompany gather three
 * local image URIs into photoUrl. Each image is scaled into bitmaps and encoded to JPEG bytes with
 * derived names, and an upload token is fetched. The byte arrays then upload one at a time, with
 * each completion starting the next. After the last upload, saveAll posts a ModifyInfoPackage; on
 * success it copies the fields into the logged-in user, stores that user locally and leaves the
 * screen.
 */
package lin.buyers.mine.modify;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lin.buyers.Global;
import lin.buyers.Util;
import lin.buyers.model.User;
import lin.buyers.pack.BitmapTokenPackage;
import lin.buyers.pack.ModifyInfoPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.Nav;
import lin.core.mvvm.AbsBaseBindPresenter;
import lin.util.LocalStorage;

import org.json.JSONObject;

public class ModifyInfoPresenter extends AbsBaseBindPresenter<ModifyInfoContract.ModifyInfoView, ModifyInfoViewModel> implements ModifyInfoContract.ModifyInfoPresenter {
    /**
     * Comma-joined upload keys built by saveAll and read again in its success callback to update
     * the stored user.
     */
    private String images;
    /**
     * Created by savePersonal and saveCompany, and cancelled by the asynchronous token and upload
     * callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Day-level date used as a folder segment in upload keys, so one day's uploads share a path.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Picked image URIs in the order the form requires them; cleared at the start of each
     * verification save.
     */
    private List<String> photoUrl = new ArrayList<>();

    @Override
    public void modifyPassword() {
        // Both fields must be non-empty before they are compared; only modifyPassword is later
        // sent.
        if (!TextUtils.isEmpty(mViewModel.getModifyPassword()) &&
                !TextUtils.isEmpty(mViewModel.getModifyconfimPassword())) {
            if (!Util.null2String(mViewModel.getModifyPassword()).equals(Util.null2String(mViewModel.getModifyconfimPassword()))) {
                mView.showText("两次输入的密码不一致");
            } else {
                // saveAll sends every non-empty view model field, not just the password.
                saveAll();
            }
        } else {
            mView.showText("密码不能为空");
        }
    }

    @Override
    public void modifyNickName() {
        // Only the true-name field is checked here; the nick name is sent by saveAll only when
        // non-empty.
        if (TextUtils.isEmpty(mViewModel.getModifyTrueName())) {
            mView.showText("姓名不能为空");
        } else {
            saveAll();
        }
    }

    @Override
    public void modifyWx() {
        if (TextUtils.isEmpty(mViewModel.getModifyWxNumber())) {
            mView.showText("微信号不能为空");
        } else {
            saveAll();
        }
    }

    @Override
    public void savePersonal() {
        // Clearing first keeps keys from an earlier run from being sent again with this one.
        mViewModel.getId_image().clear();
        photoUrl.clear();
        if (TextUtils.isEmpty(mViewModel.getId_name())) {
            mView.showText("请填写姓名");
        } else if (TextUtils.isEmpty(mViewModel.getCard())) {
            mView.showText("请填写身份证号");
        } else if (TextUtils.isEmpty(mViewModel.getImageurl1())) {
            mView.showText("请上传身份证正面照");
        } else {
            // URIs are appended only as each check passes, so a later failure leaves a partial
            // list, which the next call clears.
            photoUrl.add(mViewModel.getImageurl1());
            if (TextUtils.isEmpty(mViewModel.getImageurl2())) {
                mView.showText("请上传身份证反面照");
            } else {
                photoUrl.add(mViewModel.getImageurl2());
                if (TextUtils.isEmpty(mViewModel.getImageurl3())) {
                    mView.showText("请上传手持身份证照");
                } else {
                    photoUrl.add(mViewModel.getImageurl3());
                    // "1" here and "2" in saveCompany are sent by saveAll as ws_type and copied to
                    // the user on success.
                    mViewModel.setWs_type("1");
                    // The dialog is not cancelable and stays up through compression and the
                    // asynchronous token fetch and uploads.
                    progressDialog = new ProgressDialog(mView.getContext());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setTitle("提示");
                    progressDialog.setMessage("正在保存...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    List<byte[]> compressImages = new ArrayList<>();
                    List<String> compressImagesName = new ArrayList<>();
                    // Runs on the calling thread and fills both lists together, so the name at
                    // index i belongs to the bytes at index i.
                    compressPicture(photoUrl, compressImages, compressImagesName);
                    // Uploading starts only when at least one byte array was produced.
                    if (compressImages != null && compressImages.size() > 0) {
                        uploadByByteArray(compressImages, compressImagesName);
                    }
                }
            }
        }
    }

    @Override
    public void saveCompany() {
        mViewModel.getId_image().clear();
        photoUrl.clear();
        if (TextUtils.isEmpty(mViewModel.getCompanyName())) {
            mView.showText("请填写企业名称");
        } else {
            // The company name and companyCard are copied into id_name and card, so saveAll sends
            // them through the same fields as the personal form.
            mViewModel.setId_name(mViewModel.getCompanyName());
            if (TextUtils.isEmpty(mViewModel.getCompanyCard())) {
                mView.showText("请填写营业执照号");
            } else {
                mViewModel.setCard(mViewModel.getCompanyCard());
                if (TextUtils.isEmpty(mViewModel.getImageurl4())) {
                    mView.showText("请上传法人身份证正面照");
                } else {
                    photoUrl.add(mViewModel.getImageurl4());
                    if (TextUtils.isEmpty(mViewModel.getImageurl5())) {
                        mView.showText("请上传法人身份证反面照");
                    } else {
                        photoUrl.add(mViewModel.getImageurl5());
                        if (TextUtils.isEmpty(mViewModel.getImageurl6())) {
                            mView.showText("请上传营业执照");
                        } else {
                            photoUrl.add(mViewModel.getImageurl6());
                            mViewModel.setWs_type("2");
                            progressDialog = new ProgressDialog(mView.getContext());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setTitle("提示");
                            progressDialog.setMessage("正在保存...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            List<byte[]> compressImages = new ArrayList<>();
                            List<String> compressImagesName = new ArrayList<>();
                            compressPicture(photoUrl, compressImages, compressImagesName);
                            if (compressImages != null && compressImages.size() > 0) {
                                uploadByByteArray(compressImages, compressImagesName);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void bankCardBinding() {
        if (TextUtils.isEmpty(mViewModel.getBank_card_num())) {
            mView.showText("请填写卡号");
        } else if (TextUtils.isEmpty(mViewModel.getBank_card_parent())) {
            mView.showText("请填写开户行");
        } else if (TextUtils.isEmpty(mViewModel.getBank_card_child())) {
            mView.showText("请填写开户支行");
        } else {
            saveAll();
        }
    }

    /**
     * 压缩图片
     *
     * @param images
     * @param compressImages
     * @param compressImagesName
     */
    private void compressPicture(List<String> images, List<byte[]> compressImages,
                                 List<String> compressImagesName) {
        // All bitmaps scaled from one file share one UUID, so their names differ only by suffix.
        for (int j = 0; j < images.size(); j++) {
            Uri uri = Uri.parse(images.get(j));
            String filePath = uri.getPath();
            Bitmap[] bitmapArr = Util.scaleImage(filePath);
            String uuid = Util.getUUID();
            for (int i = 0; i < bitmapArr.length; i++) {
                // 将Bitmap强制转为byte[]类
                compressImages.add(compressBitmap2ByteArray(bitmapArr[i]));
                // The suffix is chosen by position: a photo scaled into three bitmaps gives
                // "<uuid>.jpg", "<uuid>_middle.jpg" and "<uuid>_small.jpg", and any index past 1
                // also gets "_small".
                if (i == 0) {
                    compressImagesName.add(uuid + ".jpg");
                } else if (i == 1) {
                    compressImagesName.add(uuid + "_middle.jpg");
                } else {
                    compressImagesName.add(uuid + "_small.jpg");
                }
            }
        }
    }

    /**
     * 获取上传凭证
     */
    private void uploadByByteArray(final List<byte[]> compressImages, final List<String> compressImagesName) {
        // The string result is used as the token for every upload in the chain.
        BitmapTokenPackage pack = new BitmapTokenPackage();
        HttpCommunicate.request(pack, new ResultListener<String>() {
            @Override
            public void result(String obj, List<lin.comm.http.Error> warning) {
                // Starts the sequential upload at the first byte array.
                uploadQiniuByByteArray(compressImages, compressImagesName, 0, obj);
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                // On token failure nothing is uploaded and id_image stays empty.
                progressDialog.cancel();
                mView.showText("获取Token失败，请重试");
                Log.d("puer", "get Token failed");
            }
        });
    }

    /**
     * 上传图片到七牛
     */
    private void uploadQiniuByByteArray(final List<byte[]> compressImages, final List<String> compressImagesName, final int index, final String token) {
        // The key is "upload/buyers/" + user name (or "nullusername" when it is null or empty) +
        // "/" + yyyy-MM-dd + "/" + file name; for example, user "amy" and "x.jpg" give
        // upload/buyers/amy/<date>/x.jpg.
        String key = "upload/buyers/";
        key += ("".equals(Util.null2String(Global.getLoginUser().getUserName())) ? "nullusername" : Global.getLoginUser().getUserName()) + "/" + sdf.format(new Date()) + "/" + compressImagesName.get(index);
        Global.getUploadManager().put(compressImages.get(index), key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            // 不缓存压缩的图片
                            if (!key.endsWith("_middle.jpg") && !key.endsWith("_small.jpg")) {
                                mViewModel.getId_image().add(key);
                            }
                            // The next upload starts only when this one completes, so files go one
                            // at a time in list order; after the last, saveAll reads the collected
                            // id_image.
                            if (index < compressImages.size() - 1) {
                                uploadQiniuByByteArray(compressImages, compressImagesName, index + 1, token);
                            } else {
                                progressDialog.cancel();
                                saveAll();
                            }
                        } else {
                            progressDialog.cancel();
                            // Any failure stops the chain and discards collected keys, so a retry
                            // starts with an empty list.
                            mViewModel.getId_image().clear();
                            mView.showText("上传图片失败，请重试");
                            Log.i("Indentity", "Upload Fail");
                        }
                        // Here key is the callback parameter, not the outer key variable.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * 将Bitmap强制转为byte[]类
     *
     * @param bitmap 图片
     * @return byte[]
     */
    private byte[] compressBitmap2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100, so the byte size depends on the scaling already done; the bitmap is
        // recycled right after, so each one must be encoded only once.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    public void saveAll() {
        // User name and true name are always set; every other field is set only when non-empty, so
        // blank form fields are left out of the request.
        ModifyInfoPackage pack = new ModifyInfoPackage();
        pack.setUsername(mViewModel.getModifyUserName());
        pack.setTruename(mViewModel.getModifyTrueName());
        if (!TextUtils.isEmpty(mViewModel.getModifyWxNumber()))
            pack.setWx_number(mViewModel.getModifyWxNumber());
        if (!TextUtils.isEmpty(mViewModel.getModifyNickName()))
            pack.setNickName(mViewModel.getModifyNickName());
        if (!TextUtils.isEmpty(mViewModel.getModifyPassword()))
            pack.setPassword(mViewModel.getModifyPassword());
        // Reset so the success callback never sees keys from a previous call.
        images = "";
        pack.setContext(mView.getContext());

        // Keys are joined with commas and the trailing comma is cut: ["a.jpg","b.jpg"] gives
        // "a.jpg,b.jpg". With no keys, id_img is left unset.
        if (mViewModel.getId_image() != null && mViewModel.getId_image().size() > 0) {
            for (int i = 0; i < mViewModel.getId_image().size(); i++) {
                images += mViewModel.getId_image().get(i) + ",";
            }
            images = images.substring(0, images.length() - 1);
            pack.setId_img(images);
        }

        if (!TextUtils.isEmpty(mViewModel.getId_name()))
            pack.setId_name(mViewModel.getId_name());
        if (!TextUtils.isEmpty(mViewModel.getWs_type()))
            pack.setWs_type(mViewModel.getWs_type());
        if (!TextUtils.isEmpty(mViewModel.getBank_card_parent()))
            pack.setBank_card_parent(mViewModel.getBank_card_parent());
        if (!TextUtils.isEmpty(mViewModel.getBank_card_child()))
            pack.setBank_card_child(mViewModel.getBank_card_child());
        if (!TextUtils.isEmpty(mViewModel.getBank_card_num()))
            pack.setBank_card_num(mViewModel.getBank_card_num());
        if (!TextUtils.isEmpty(mViewModel.getCard()))
            pack.setCard(mViewModel.getCard());
        HttpCommunicate.request(pack, new ResultListener<String>() {

            @Override
            public void result(String obj, List<lin.comm.http.Error> warning) {
                // The same non-empty fields are copied into the logged-in user and saved under
                // "user", so the local copy matches what was sent; password, user name and true
                // name are not copied.
                User loginUser = Global.getLoginUser();
                if (!"".equals(Util.null2String(mViewModel.getModifyWxNumber())))
                    loginUser.setWS(mViewModel.getModifyWxNumber());
                if (!"".equals(Util.null2String(mViewModel.getModifyNickName())))
                    loginUser.setNickName(mViewModel.getModifyNickName());
                if (!TextUtils.isEmpty(mViewModel.getBank_card_parent()))
                    loginUser.setBank_card_parent(mViewModel.getBank_card_parent());
                if (!TextUtils.isEmpty(mViewModel.getBank_card_num()))
                    loginUser.setBank_card_num(mViewModel.getBank_card_num());
                if (!TextUtils.isEmpty(mViewModel.getBank_card_child()))
                    loginUser.setBank_card_child(mViewModel.getBank_card_child());

                if (!TextUtils.isEmpty(images))
                    loginUser.setId_img(images);
                if (!TextUtils.isEmpty(mViewModel.getCard()))
                    loginUser.setCard(mViewModel.getCard());
                if (!TextUtils.isEmpty(mViewModel.getId_name()))
                    loginUser.setId_name(mViewModel.getId_name());
                if (!TextUtils.isEmpty(mViewModel.getWs_type()))
                    loginUser.setWs_type(mViewModel.getWs_type());
                LocalStorage.setItem("user", loginUser);
                mView.showText("保存成功");
                // Pops one screen only after a successful save.
                Nav.getNav(mView.getContext()).pop(1);
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                Log.d("modifyInfo", error.toString());
                mView.showText("保存失败");
            }
        });
    }
}
