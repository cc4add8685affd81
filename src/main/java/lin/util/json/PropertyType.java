/*
 * Runtime-retained annotation for methods and fields that carries one Class value, read as the
 * property's type.
 */
package lin.util.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性的类型，通常用于泛型属性推测 <br/>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface PropertyType
{
	Class<?> type();
}
