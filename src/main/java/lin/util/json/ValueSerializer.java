package lin.util.json;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Implementations are named by JsonSerializer.serializer(). The parameter passed in comes from
 * JsonSerializer.parameter(). method() must return a one-argument method whose return type matches
 * Serialize.
 */
public interface ValueSerializer
{
	/**
	 * 
	 * @param value 表示当前值的 JSONObject 或 JSONArray 或 String 对象
	 * @param parameter {@link JsonSerializer#parameter()}中指定的参数
	 * @param locale 对该属性进行JSON序列化操作的语言环境
	 * @return
	 */
	Object Serialize(Object value, Object parameter, Locale locale);
	
	/**
	 * @param value 表示当前值的 JSONObject 或 JSONArray 或 String 对象
	 * @param parameter {@link JsonSerializer#parameter()}中指定的参数
	 * @param locale 对该属性进行JSON反序列化操作的语言环境
	 * @return
	 */
	Object Deserialize(Object value, Object parameter, Locale locale);
	
	/**
	 * 由对应于当前类序列化的实体对象来表示实现当前类后所使用到的方法 <br/>
	 * 方法有且只能有一个参数，并且参数的类型应为：JSONObject/JSONArray/String/Int类型，此四种类型将作为源匹配 <br/>
	 * 若方法包含多个同类型参数或其它类型的参数，将产生异常，包含多个同类型参数会产生异常原因为，将会因为源的不匹配找不到方法而产生异常 <br/>
	 * 方法的返回类型必须与 Serialize 方法的返回类型保持一致 <br/>
	 * 
	 * @return
	 */
	Method method();
}
