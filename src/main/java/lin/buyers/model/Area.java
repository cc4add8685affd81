/*
 * Holds one area node, with its id, display name and parent id, from which callers rebuild the
 * region tree.
 */
package lin.buyers.model;

/**
 * 地区，来自 assets/area.txt 的平铺列表（省、市、区县都在一个数组里）。parentId 为 0 的是省，
 * 其余挂在 parentId 所指的上级下面。
 */
public class Area {
    private int id;
    private String areaName;
    /**
     * An int that defaults to 0 when never set, so such a record reads as a province.
     */
    private int parentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
