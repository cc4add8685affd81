package lin.util.json;

/**
 * 跳过属性参与JSON序列化或反序列化操作 <br/>
 *
 */
public @interface SkipJson
{
}
