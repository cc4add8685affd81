/*
 * Holds one text-and-images entry whose getters partly derive values from other fields.
 * getImageUrls and getPhotoType split the comma-separated photos and photo_type strings into lists
 * and store the result, getMore falls back to a default label, and getAddTimeStr formats addTime.
 * Because these getters overwrite fields, a value passed to setImageUrls, setPhotoType or
 * setAddTimeStr is replaced on the next read whenever its source field is set.
 */
package lin.buyers.model;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 文案实体
 *
 */
public class WenAn {
	
	private String  id;
	private String  title;
	private String  content;
	private List<String> imageUrls;
	
	private String user_id;
	private String  photo_type;
	private String  photos;
	private List<String> photoType;
	private String  gc_id;
	private String  more;
	private String  gc_name;
	private int share_count;
	/**
	 * These start as empty strings rather than null, so reads before any set return "".
	 */
	private String  shortUrl = "";
	private String  user_truename = "";
	private String  user_nickname = "";
	private Date  addTime;
	private String  addTimeStr = "";
	private int  articleType = 0;
	
	private String  noticeShortUrl = "";
	
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * Example: photos "a.jpg,b.jpg" yields ["a.jpg", "b.jpg"]; trailing empty pieces are dropped
	 * by split. The list from Arrays.asList is fixed-size, so add or remove on it throws
	 * UnsupportedOperationException. When photos is null or empty, the last stored imageUrls,
	 * possibly null, is returned.
	 */
	public List<String> getImageUrls()
	{
		if(!TextUtils.isEmpty(photos))
			imageUrls = Arrays.asList(photos.split(","));
		return imageUrls;
	}
	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getPhoto_type() {
		return photo_type;
	}
	public void setPhoto_type(String photo_type) {
		this.photo_type = photo_type;
	}
	public String getPhotos() {
		return photos;
	}
	public void setPhotos(String photos) {
		this.photos = photos;
	}
	/**
	 * Same rule as getImageUrls, applied to photo_type.
	 */
	public List<String> getPhotoType() {
		if(!TextUtils.isEmpty(photo_type))
			photoType = Arrays.asList(photo_type.split(","));
		return photoType;
	}
	public void setPhotoType(List<String> photoType) {
		this.photoType = photoType;
	}
	public String getGc_id() {
		return gc_id;
	}
	public void setGc_id(String gc_id) {
		this.gc_id = gc_id;
	}
	/**
	 * A null or empty value is replaced by the default label and stored, so later calls see it as
	 * set.
	 */
	public String getMore() {
		if(more==null||"".equals(more)){
			more = "更多同款";
		}
		return more;
	}
	public void setMore(String more) {
		this.more = more;
	}
	public String getGc_name() {
		return gc_name;
	}
	public void setGc_name(String gc_name) {
		this.gc_name = gc_name;
	}
	public int getShare_count() {
		return share_count;
	}
	public void setShare_count(int share_count) {
		this.share_count = share_count;
	}
	public String getShortUrl() {
		return shortUrl;
	}
	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}
	public String getUser_truename() {
		return user_truename;
	}
	public void setUser_truename(String user_truename) {
		this.user_truename = user_truename;
	}
	public String getUser_nickname() {
		return user_nickname;
	}
	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}
	/**
	 * Produces text in yyyy-MM-dd HH:mm form in the default time zone, creating a new
	 * SimpleDateFormat per call so no instance of that non-thread-safe class is shared. With
	 * addTime null, the stored addTimeStr, initially "", is returned.
	 */
	public String getAddTimeStr() {
		if(addTime!=null)
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			addTimeStr = format.format(addTime);
		}
		
		return addTimeStr;
	}
	public void setAddTimeStr(String addTimeStr) {
		this.addTimeStr = addTimeStr;
	}
	public Date getAddTime() {
		return addTime;
	}
	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
	public int getArticleType() {
		return articleType;
	}
	public void setArticleType(int articleType) {
		this.articleType = articleType;
	}
	public String getNoticeShortUrl() {
		return noticeShortUrl;
	}
	public void setNoticeShortUrl(String noticeShortUrl) {
		this.noticeShortUrl = noticeShortUrl;
	}
	
}
