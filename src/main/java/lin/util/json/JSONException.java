/*
 * Checked exception whose four constructors each forward an optional message and cause straight to
 * the matching Exception constructor.
 */
package lin.util.json;

public class JSONException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	public JSONException()
	{
		super();
	}
	
	public JSONException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}
	
	public JSONException(String detailMessage)
	{
		super(detailMessage);
	}
	
	public JSONException(Throwable throwable)
	{
		super(throwable);
	}
}
