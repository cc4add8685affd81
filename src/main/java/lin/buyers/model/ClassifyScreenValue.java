/*
 * Holds one filter attribute name with its raw value string. Splitting that string into options is
 * up to callers.
 */
package lin.buyers.model;

/**
 * 分类的一个筛选属性：name 是属性名，value 是逗号分隔的可选值。
 */
public class ClassifyScreenValue {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
