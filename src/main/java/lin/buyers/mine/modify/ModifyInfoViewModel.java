/*
 * Holds the form state of the profile-editing screens, read and written by ModifyInfoPresenter.
 * Only setModifyTrueName and setModifyWxNumber call notifyPropertyChanged. Values set from code
 * through other setters do not refresh a bound layout. The image URI and company fields carry no
 * @Bindable annotation. id_image is a mutable list that the presenter clears and fills with
 * uploaded keys.
 */
package lin.buyers.mine.modify;

import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import lin.core.mvvm.BaseViewModel;

public class ModifyInfoViewModel extends BaseViewModel {
    @Bindable
    private String modifyUserName;
    @Bindable
    private String modifyTrueName;
    @Bindable
    private String modifyWxNumber;
    @Bindable
    private String modifyPassword;
    @Bindable
    private String modifyconfimPassword;
    @Bindable
    private String modifyNickName;
    /**
     * Holds the personal name or, after saveCompany, the company name.
     */
    @Bindable
    private String id_name;
    /**
     * The getter returns this live list, which the presenter mutates directly; setId_image
     * replaces it.
     */
    @Bindable
    private List<String> id_image = new ArrayList<>();
    /**
     * Holds the identity number or, after saveCompany, the companyCard value.
     */
    @Bindable
    private String card;
    /**
     * Set to "1" by savePersonal and "2" by saveCompany.
     */
    @Bindable
    private String ws_type;
    /**
     * bankCardBinding requires all three bank fields to be non-empty before saving.
     */
    @Bindable
    private String bank_card_num;
    @Bindable
    private String bank_card_parent;
    @Bindable
    private String bank_card_child;

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public String getModifyTrueName() {
        return modifyTrueName;
    }

    /**
     * Notifying lets a bound view show a value set from code, as ModifyInfoWXFragment does when it
     * is created.
     */
    public void setModifyTrueName(String modifyTrueName) {
        this.modifyTrueName = modifyTrueName;
        // BR id of modifyTrueName
        notifyPropertyChanged(27);
    }

    public String getModifyWxNumber() {
        return modifyWxNumber;
    }

    public void setModifyWxNumber(String modifyWxNumber) {
        this.modifyWxNumber = modifyWxNumber;
        // BR id of modifyWxNumber
        notifyPropertyChanged(29);
    }

    public String getModifyPassword() {
        return modifyPassword;
    }

    public void setModifyPassword(String modifyPassword) {
        this.modifyPassword = modifyPassword;
    }

    /**
     * Compared with modifyPassword in the presenter but never sent to the server.
     */
    public String getModifyconfimPassword() {
        return modifyconfimPassword;
    }

    public void setModifyconfimPassword(String modifyconfimPassword) {
        this.modifyconfimPassword = modifyconfimPassword;
    }

    public String getModifyNickName() {
        return modifyNickName;
    }

    public void setModifyNickName(String modifyNickName) {
        this.modifyNickName = modifyNickName;
    }

    public String getWs_type() {
        return ws_type;
    }

    public void setWs_type(String ws_type) {
        this.ws_type = ws_type;
    }

    public String getId_name() {
        return id_name;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public List<String> getId_image() {
        return id_image;
    }

    public void setId_image(List<String> id_image) {
        this.id_image = id_image;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public String getBank_card_parent() {
        return bank_card_parent;
    }

    public void setBank_card_parent(String bank_card_parent) {
        this.bank_card_parent = bank_card_parent;
    }

    public String getBank_card_child() {
        return bank_card_child;
    }

    public void setBank_card_child(String bank_card_child) {
        this.bank_card_child = bank_card_child;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    /**
     * imageurl1 to imageurl3 feed savePersonal and imageurl4 to imageurl6 feed saveCompany, in
     * that order. Each is parsed as a URI whose path must name a local image file.
     */
    private String imageurl1, imageurl2, imageurl3;
    private String imageurl4, imageurl5, imageurl6;
    /**
     * Copied into id_name and card by saveCompany before saving.
     */
    private String companyName, companyCard;

    public String getImageurl1() {
        return imageurl1;
    }

    public void setImageurl1(String imageurl1) {
        this.imageurl1 = imageurl1;
    }

    public String getImageurl2() {
        return imageurl2;
    }

    public void setImageurl2(String imageurl2) {
        this.imageurl2 = imageurl2;
    }

    public String getImageurl3() {
        return imageurl3;
    }

    public void setImageurl3(String imageurl3) {
        this.imageurl3 = imageurl3;
    }

    public String getImageurl4() {
        return imageurl4;
    }

    public void setImageurl4(String imageurl4) {
        this.imageurl4 = imageurl4;
    }

    public String getImageurl5() {
        return imageurl5;
    }

    public void setImageurl5(String imageurl5) {
        this.imageurl5 = imageurl5;
    }

    public String getImageurl6() {
        return imageurl6;
    }

    public void setImageurl6(String imageurl6) {
        this.imageurl6 = imageurl6;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCard() {
        return companyCard;
    }

    public void setCompanyCard(String companyCard) {
        this.companyCard = companyCard;
    }
}
