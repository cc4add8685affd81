package lin.util;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageTest {

    public static class Person {
        private long id;
        private String userName;
        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
    }

    @Test
    public void keepsValuesAcrossNewRead() {
        LocalStorage.init(RuntimeEnvironment.getApplication());
        Person p = new Person();
        p.setId(9);
        p.setUserName("李四");
        LocalStorage.setItem("user", p);
        LocalStorage.setItem("isAutoLogin", true);
        LocalStorage.setItem("time", 120);
        LocalStorage.setItem("history", Arrays.asList("a", "b"));

        LocalStorage.init(RuntimeEnvironment.getApplication());
        Person read = LocalStorage.getItem("user", Person.class);
        assertEquals(9, read.getId());
        assertEquals("李四", read.getUserName());
        assertTrue(LocalStorage.getItem("isAutoLogin", false));
        assertTrue(LocalStorage.getItem("missing", true));
        assertEquals(120, Integer.parseInt(LocalStorage.getItem("time")));
        List<String> history = (List<String>) LocalStorage.getItem("history", new JsonUtil.GeneralType(ArrayList.class, String.class));
        assertEquals(Arrays.asList("a", "b"), history);

        LocalStorage.setItem("user", "");
        assertNull(LocalStorage.getItem("user", Person.class));
        LocalStorage.setItem("history", null);
        assertNull(LocalStorage.getItem("history"));
    }
}
