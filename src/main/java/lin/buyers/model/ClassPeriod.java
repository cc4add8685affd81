/*
 * Holds one period's numeric id and display name, set and read without checks.
 */
package lin.buyers.model;

/**
 * 微课堂的一期（课程分类）。
 */
public class ClassPeriod {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
