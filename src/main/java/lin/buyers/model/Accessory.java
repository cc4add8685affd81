package lin.buyers.model;

/**
 * 分类的自定义图标附件（GoodsClassName.icon_acc）。应用不读它的任何字段，列表显示用 ccwClassIconPath。
 */
public class Accessory {
}
