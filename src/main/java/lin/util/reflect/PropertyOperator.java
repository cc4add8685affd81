/*
 * Copies property values by reflection. For each public method on the destination whose name
 * starts with "set", it looks up a public no-argument "get" method with the same suffix on the
 * source, then an "is" one, and passes the returned value to the setter. Any lookup, argument or
 * invocation failure just skips that setter.
 */
package lin.util.reflect;

import java.lang.reflect.Method;

public class PropertyOperator
{
	public static void copy(Object src, Object dest)
	{
		if(src == null || dest == null)
			return ;
		
		@SuppressWarnings("rawtypes")
		Class srcClass = src.getClass();
		Method[] srcMethods = srcClass.getMethods();
		if(srcMethods == null)
			return ;
		
		Method[] dests = dest.getClass().getMethods();
		Method dest_setMethod;
		Method dest_getMethod;
		for(int i = 0, l = dests.length; i < l; ++i)
		{
			dest_setMethod = dests[i];
			try
			{
				if(dest_setMethod.getName().startsWith("set"))
				{
					dest_getMethod = null;
					try
					{
						dest_getMethod = srcClass.getMethod("get" + dest_setMethod.getName().substring(3));
					}
					catch (Exception e)
					{
					}
					if(dest_getMethod == null)
					{
						// Reached only when the "get" lookup threw; if no "is" method exists
						// either, this throws and the outer catch skips the setter.
						dest_getMethod = srcClass.getMethod("is" + dest_setMethod.getName().substring(3));
					}
					if(dest_getMethod != null)
					{
						dest_setMethod.invoke(dest, dest_getMethod.invoke(src));
					}
				}
			}
			catch (Exception e)
			{
			}
		}
	}
}
