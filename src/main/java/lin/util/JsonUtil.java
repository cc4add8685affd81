/*
 * Thin wrappers over fastjson's parseObject and toJSONString, plus a Type for generic targets.
 */
package lin.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Type;

/**
 * JSON 序列化/反序列化 (fastjson)
 */
public class JsonUtil {

    /**
     * 泛型类型, 如 new GeneralType(ArrayList.class, String.class) 表示 ArrayList&lt;String&gt;
     */
    public static class GeneralType extends ParameterizedTypeImpl {
        public GeneralType(Class<?> rawType, Type... actualTypeArguments) {
            // fastjson's constructor takes type arguments, owner type and raw type in that order.
            // The owner is null, so the type has no enclosing type.
            super(actualTypeArguments, null, rawType);
        }
    }

    /**
     * 把JSON文本解析成type类型的对象, text为null时返回null
     */
    public static <T> T deserialize(String text, Type type) {
        return JSON.parseObject(text, type);
    }

    public static String serialize(Object obj) {
        return JSON.toJSONString(obj);
    }
}
