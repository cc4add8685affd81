/*
 * Runs HttpCommunicate against an in-process HttpServer bound to a free local port. The server's
 * handler records the path, the app.uid header and the decoded form parameters in seen, and
 * answers a list page, a login fault or a 404. setUp points HttpCommunicate at that server, with
 * callbacks on the main thread and one fixed header. Each test calls request(...).waitForEnd() and
 * then idles the main looper so the queued callbacks run.
 */
package lin.comm.http;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCommunicateTest {

    /**
     * JSON result bean; Page is filled with Item elements through the parameterizedType of
     * ListPackage's return type.
     */
    public static class Item {
        private long id;
        private String name;
        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public static class Page<T> {
        private int total;
        private List<T> list;
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public List<T> getList() { return list; }
        public void setList(List<T> list) { this.list = list; }
    }

    public static class BasePackage extends HttpPackage {
        /**
         * With no value, the parameter takes the field name, so the server sees userName.
         * Subclasses such as ListPackage send it too.
         */
        @HttpParamName
        private String userName;
        public void setUserName(String userName) { this.userName = userName; }
    }

    @HttpPackageMethod(HttpMethod.POST)
    @HttpPackageUrl("/item/list.action")
    @HttpPackageReturnType(value = Page.class, parameterizedType = Item.class)
    public static class ListPackage extends BasePackage {
        /**
         * Sent under the name "page". notSet stays null and must not appear among the parameters
         * at all.
         */
        @HttpParamName("page")
        private Integer currentPage;
        @HttpParamName
        private String notSet;
        public void setCurrentPage(Integer currentPage) { this.currentPage = currentPage; }
    }

    @HttpPackageMethod(HttpMethod.GET)
    @HttpPackageUrl("user/login.action")
    @HttpPackageReturnType(Item.class)
    public static class LoginPackage extends HttpPackage {
        @HttpParamName
        private String password = "bad";
    }

    private HttpServer server;
    /**
     * Written by the server thread and read by the test thread, so every write is done under its
     * lock.
     */
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which setUp reads back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                try {
                    InputStream in = ex.getRequestBody();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    for (int n; (n = in.read(b)) != -1; ) body.write(b, 0, n);
                    // For GET the parameters come from the raw query, for other methods from the
                    // body. A request with no query gives null, which becomes an empty array
                    // below.
                    String form = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery() : body.toString("UTF-8");
                    synchronized (seen) {
                        seen.put("path", ex.getRequestURI().getPath());
                        seen.put("header", ex.getRequestHeaders().getFirst("app.uid"));
                        for (String pair : form == null ? new String[0] : form.split("&")) {
                            String[] kv = pair.split("=", 2);
                            // A limit of 2 keeps any "=" inside a value. Decoding restores
                            // non-ASCII values such as "张三" as they were set.
                            seen.put("param." + kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                        }
                    }
                    String reply;
                    int status = 200;
                    // The list reply has code 0, a Page result and one warning with code 7. The
                    // login reply has code 1001 with a message, cause and stackTrace. Any other
                    // path gets status 404.
                    if (ex.getRequestURI().getPath().equals("/item/list.action")) {
                        reply = "{\"code\":0,\"message\":\"\",\"result\":{\"total\":2,\"list\":[{\"id\":1,\"name\":\"翡翠\"},{\"id\":2,\"name\":\"玉镯\"}]},"
                                + "\"warning\":[{\"code\":7,\"message\":\"提示\"}]}";
                    } else if (ex.getRequestURI().getPath().equals("/user/login.action")) {
                        reply = "{\"code\":1001,\"message\":\"密码错误\",\"cause\":\"check\",\"stackTrace\":\"at server\"}";
                    } else {
                        status = 404;
                        reply = "{}";
                    }
                    byte[] out = reply.getBytes("UTF-8");
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                    // The body length is known in advance, so it is sent as the fixed
                    // Content-Length.
                    ex.sendResponseHeaders(status, out.length);
                    OutputStream os = ex.getResponseBody();
                    os.write(out);
                    os.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        server.start();
        // init comes first, then the base URL. setMainThread(true) queues the callbacks on the
        // main looper, and the header goes on every request.
        HttpCommunicate.init(RuntimeEnvironment.getApplication());
        HttpCommunicate.setCommUrl(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        HttpCommunicate.setMainThread(true);
        HttpCommunicate.addHeader("app.uid", "42");
    }

    @After
    public void tearDown() {
        // 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void requestReachesServerAndParsesGenericResult() {
        final List<String> events = new ArrayList<>();
        // The expected order is request, then complete, then result: fault must never be recorded
        // for a good reply.
        HttpCommunicate.addHttpRequestListener(new HttpRequestListener() {
            @Override
            public void request(HttpCommunicateImpl impl, HttpPackage pack) { events.add("request"); }
            @Override
            public void requestComplete(HttpCommunicateImpl impl, HttpPackage pack, Object obj, List<Error> warning) { events.add("complete"); }
            @Override
            public void requestFault(HttpCommunicateImpl impl, HttpPackage pack, Error error) { events.add("fault"); }
        });
        ListPackage pack = new ListPackage();
        pack.setUserName("张三");
        pack.setCurrentPage(2);
        // An array lets the anonymous listener hand back the page and the warnings.
        final Object[] got = new Object[2];
        HttpCommunicate.request(pack, new ResultListener<Page<Item>>() {
            @Override
            public void result(Page<Item> page, List<Error> warning) {
                events.add("result");
                got[0] = page;
                got[1] = warning;
            }
            @Override
            public void fault(Error error) { events.add("fault " + error.getMessage()); }
        }).waitForEnd();
        assertNull(got[0]); // 回调排在主线程队列中
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[request, complete, result]", events.toString());
        Page<Item> page = (Page<Item>) got[0];
        assertEquals(2, page.getTotal());
        assertEquals("玉镯", page.getList().get(1).getName());
        assertEquals(7, ((List<Error>) got[1]).get(0).getCode());
        assertEquals("/item/list.action", seen.get("path"));
        assertEquals("42", seen.get("header"));
        assertEquals("张三", seen.get("param.userName"));
        assertEquals("2", seen.get("param.page"));
        // A null field is left out, not sent empty.
        assertTrue(!seen.containsKey("param.notSet"));
    }

    @Test
    public void faultReplyAndHttpErrorReachFault() {
        final List<Error> errors = new ArrayList<>();
        ResultListener<Item> listener = new ResultListener<Item>() {
            @Override
            public void result(Item obj, List<Error> warning) { }
            @Override
            public void fault(Error error) { errors.add(error); }
        };
        HttpCommunicate.request(new LoginPackage(), listener).waitForEnd();
        // A package built from just a path and a method reaches the handler's 404 branch; the HTTP
        // error then reaches fault with code -1.
        HttpCommunicate.request(new HttpPackage("/no/such.action", HttpMethod.POST), listener).waitForEnd();
        shadowOf(Looper.getMainLooper()).idle();

        // errors holds the faults in request order, because each waitForEnd finishes before the
        // next request and the looper runs its queue in order.
        assertEquals("bad", seen.get("param.password"));
        assertEquals(1001, errors.get(0).getCode());
        assertEquals("密码错误", errors.get(0).getMessage());
        assertEquals("check", errors.get(0).getCause());
        assertEquals(-1, errors.get(1).getCode());
    }
}
