package lin.util.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在属性的get方法前标记JSON注解，表明该属性在进行JSON序列化时应参与序列化 <br/>
 * 若该方法的属性同时存在于JSON反序列化，则在该属性的set方法前标记JSON注解 <br/>
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface JSON
{
	/** 在JSON进行序列化时对应此属性的JSON键 */
	String name() default "";

	/** 若属性为日期类型时，此处表明序列化此属性的格式 */
	String format() default "";

	/** 属性是否参与JSON序列化，默认参与 */
	boolean serialize() default true;

	/** 属性是否参与JSON反序列化，默认参与 */
	boolean deserialize() default true;
}
