/*
 * Runtime-retained annotation for types that names a ValueSerializer implementation class, plus a
 * string array of parameters whose default holds one element.
 */
package lin.util.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
/** 表示对该值进行序列化的类，该类必须实现接口ValueSerializer */
@Target({ ElementType.TYPE })
public @interface JsonSerializer
{
	/** 对该属性进行序列化或反序列化时所使用的类，该类必须实现 ValueSerializer 接口 */
	Class<? extends ValueSerializer> serializer();
	
	/** {@link ValueSerializer#Serialize(Object, Object, java.util.Locale)}方法中需要传递的参数 */
	String[] parameter() default "";
}
