/*
 * Loads the area list from the bundled area.txt asset, decodes it as GBK text, parses it as JSON
 * and indexes each area by id in a shared static map. init must run before getAreas or any lookup
 * returns data. Once areas is set, later init calls skip loading.
 */
package lin.buyers;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lin.buyers.model.Area;

public class AreaUtil {

    public static Map<Integer,Area> idToArea = new HashMap<>();
    private static List<Area> areas = null;

    public static void init(Activity activity){
        if(areas == null){
            try{
                StringBuffer sb = new StringBuffer();
                InputStream is = activity.getAssets().open("area.txt");
                byte[] buf = new byte[204800];
                int len;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = is.read(buf)) != -1){
                    bos.write(buf,0,len);
                }
                is.close();
                sb.append(new String(bos.toByteArray(),"gbk"));
                areas = JSON.parseArray(sb.toString(),Area.class);
            }catch (IOException e){
                areas = new ArrayList<>();
            }
            for(Area area : areas){
                idToArea.put(area.getId(),area);
            }
        }
    }
    public static List<Area> getAreas(){
        return areas;
    }
    /**
     * Instance method over the static map; returns null for an unknown id or before init has run.
     */
    public Area getAreaById(int id){
        return idToArea.get(id);
    }
}
