/*
 * Describes one node in a category tree: it holds a parent link, an ordered set of child nodes, a
 * goods type, the goods listed under it, SEO text, icon settings and several rate and score
 * numbers. Every member is a plain getter or setter, so nothing keeps parent and child links, or
 * the goods type and its class list, consistent; callers that build the tree must set both sides
 * themselves.
 */
package lin.buyers.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoodsClassName {
	private String className;
	/**
	 * Boxed Long, so it stays null until setId is called.
	 */
	private Long id;
	/**
	 * Keeps children in insertion order; nodes need not be Comparable.
	 */
	private Set<GoodsClassName> childs = new LinkedHashSet<GoodsClassName>();
	/**
	 * setParent only stores the reference; it does not add this node to the parent's childs set.
	 */
	private GoodsClassName parent;
	private int sequence;
	private int level; 
	private boolean display;// 界面是否显示分类
	private boolean recommend;// 是否推荐至主页
	private GoodsType goodsType;
	
	private String seo_keywords;

	private String seo_description;

	private List<Goods> goods_list = new ArrayList<Goods>();

	private int icon_type;// 分类logo类型

	private String icon_sys;// 当分类为系统默认时。系统分类图片的文件名称。

	private Accessory icon_acc;// 分类自定义logo
	
	private double commission_rate;// 佣金比例
	
	private double guarantee;// 资质保证金
	
	
	/**
	 * The three evaluate scores, like commission_rate and guarantee, default to 0.0, and their
	 * setters accept any double without range checks.
	 */
	private double description_evaluate;
	
	
	private double service_evaluate;
	
	
	private double ship_evaluate;
	
	private String ccwClassIconPath;//商品列表分类树型结构一级分类icon图标
	
	public String getClassName() {
		return className;
	}

	/**
	 * Returns the live set, so adding or removing through the result changes this node's children
	 * directly.
	 */
	public Set<GoodsClassName> getChilds() {
		return childs;
	}

	public GoodsClassName getParent() {
		return parent;
	}

	public int getSequence() {
		return sequence;
	}

	public int getLevel() {
		return level;
	}

	public boolean isDisplay() {
		return display;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public GoodsType getGoodsType() {
		return goodsType;
	}

	public String getSeo_keywords() {
		return seo_keywords;
	}

	public String getSeo_description() {
		return seo_description;
	}

	public List<Goods> getGoods_list() {
		return goods_list;
	}

	public int getIcon_type() {
		return icon_type;
	}

	public String getIcon_sys() {
		return icon_sys;
	}

	public Accessory getIcon_acc() {
		return icon_acc;
	}

	public double getCommission_rate() {
		return commission_rate;
	}

	public double getGuarantee() {
		return guarantee;
	}

	public double getDescription_evaluate() {
		return description_evaluate;
	}

	public double getService_evaluate() {
		return service_evaluate;
	}

	public double getShip_evaluate() {
		return ship_evaluate;
	}

	public void setService_evaluate(double service_evaluate) {
		this.service_evaluate = service_evaluate;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Replaces the set reference outright; passing null makes getChilds return null, and passing a
	 * set without insertion order drops the ordering the default LinkedHashSet gave.
	 */
	public void setChilds(Set<GoodsClassName> childs) {
		this.childs = childs;
	}

	public void setParent(GoodsClassName parent) {
		this.parent = parent;
	}
	
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setDisplay(boolean display) {
		this.display = display;
	}


	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	/**
	 * Stores the reference only; the given type's gcs list is not updated to include this node.
	 */
	public void setGoodsType(GoodsType goodsType) {
		this.goodsType = goodsType;
	}
	
	public void setSeo_keywords(String seo_keywords) {
		this.seo_keywords = seo_keywords;
	}

	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}

	/**
	 * Replaces the list reference, so a null here makes getGoods_list return null instead of the
	 * empty default list.
	 */
	public void setGoods_list(List<Goods> goods_list) {
		this.goods_list = goods_list;
	}

	public void setIcon_type(int icon_type) {
		this.icon_type = icon_type;
	}

	public void setIcon_sys(String icon_sys) {
		this.icon_sys = icon_sys;
	}

	public void setIcon_acc(Accessory icon_acc) {
		this.icon_acc = icon_acc;
	}

	public void setCommission_rate(double commission_rate) {
		this.commission_rate = commission_rate;
	}

	public void setGuarantee(double guarantee) {
		this.guarantee = guarantee;
	}

	public void setDescription_evaluate(double description_evaluate) {
		this.description_evaluate = description_evaluate;
	}


	public void setShip_evaluate(double ship_evaluate) {
		this.ship_evaluate = ship_evaluate;
	}

	public String getCcwClassIconPath() {
		return ccwClassIconPath;
	}

	public void setCcwClassIconPath(String ccwClassIconPath) {
		this.ccwClassIconPath = ccwClassIconPath;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
