package lin.util.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跳过属性参与JSON序列化或反序列化操作 <br/>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SkipJson
{
}
