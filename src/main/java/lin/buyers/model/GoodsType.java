/*
 * Package-private holder for a named, coded type with a sort sequence and its list of category
 * nodes. gcs starts as an empty list; getGcs returns that live list, and setGcs swaps the
 * reference without linking entries back.
 */
package lin.buyers.model;

import java.util.ArrayList;
import java.util.List;

class GoodsType {
	private String name;
	
	private int sequence;
	
	private String code;
	
	private List<GoodsClassName> gcs = new ArrayList<GoodsClassName>();
	
	public String getName() {
		return name;
	}

	public int getSequence() {
		return sequence;
	}
	
	public String getCode() {
		return code;
	}

	public List<GoodsClassName> getGcs() {
		return gcs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
		
	public void setCode(String code) {
		this.code = code;
	}

	public void setGcs(List<GoodsClassName> gcs) {
		this.gcs = gcs;
	}
}
