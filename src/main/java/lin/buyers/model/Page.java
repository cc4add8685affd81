/*
 * Declares only getters for a page's items and paging counts.
 */
package lin.buyers.model;

import java.util.List;

public interface Page<T>
{
	List<T> getList();
	int getPageNo();
	int getPageSize();
	int getPages();
	int getRowCount();
	boolean hasMore();
}
