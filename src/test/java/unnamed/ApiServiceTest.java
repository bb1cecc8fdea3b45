/*
 * Robolectric tests that ApiService, built from RetrofitClient's settings but aimed at a local
 * MockWebServer, sends each call as a form POST with the expected fields and parses the JSON
 * reply. Each test queues one reply and makes a blocking call with execute. It then takes the
 * recorded request and checks its method, path, content type and body.
 */
package unnamed;

import static org.junit.Assert.*;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private final MockWebServer server = new MockWebServer();
    private ApiService api;

    @Before
    public void pointTheClientAtALocalServer() throws Exception {
        server.start();
        // newBuilder keeps the client's converters and other settings and changes only the base
        // URL, so the paths and parsing under test are RetrofitClient's own.
        api = RetrofitClient.getRetrofit().newBuilder().baseUrl(server.url("/")).build().create(ApiService.class);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void reply(String json) {
        // Replies are served one per request, in the order queued, with HTTP status 200 by
        // default.
        server.enqueue(new MockResponse().setBody(json));
    }

    private void assertFormPost(String path, String body) throws Exception {
        // takeRequest blocks until a request has arrived, so it is called after execute has
        // returned.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(path, request.getPath());
        // startsWith allows for a charset after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals(body, request.getBody().readUtf8());
    }

    @Test
    public void getLanguagesReadsTheLanguages() throws Exception {
        reply("{\"status_code\":200,\"status\":\"ok\",\"data\":{\"languages\":[{\"id\":1,\"name\":\"English\"},{\"id\":4,\"name\":\"Hindi\"}]}}");
        List<LangItem> languages = api.getLanguages("t0k", "com.mellador.adharloan").execute().body().getData().getLanguages();
        // Fields are form-encoded in the order the method declares its parameters.
        assertFormPost("/api/getLanguages", "token=t0k&package=com.mellador.adharloan");
        assertEquals(2, languages.size());
        assertEquals(4, languages.get(1).getId());
        assertEquals("Hindi", languages.get(1).getName());
    }

    @Test
    public void getVideoCategoriesReadsTheCategories() throws Exception {
        reply("{\"status_code\":200,\"data\":[{\"id\":7,\"name\":\"Funny\"}]}");
        List<LangItem> categories = api.getVideoCategories("t0k", "pkg", "status", "3").execute().body().getData();
        assertFormPost("/api/getVideoCategories", "token=t0k&package=pkg&type=status&language_id=3");
        assertEquals(7, categories.get(0).getId());
        assertEquals("Funny", categories.get(0).getName());
    }

    @Test
    public void getVideosSendsNumbersLeavesOutNullsAndReadsTheVideos() throws Exception {
        reply("{\"status_code\":200,\"data\":[{\"url\":\"https://cdn.example/v/a.mp4\"},{\"url\":\"https://cdn.example/v/b.mp4\"}]}");
        // The integer arguments are sent as decimal text and the null search and type are left
        // out, so the body goes straight from page to language_id.
        List<VideoModel> videos = api.getVideos("t0k", "pkg", 7, 2, null, null, "3").execute().body().getData();
        assertFormPost("/api/getVideos", "token=t0k&package=pkg&category=7&page=2&language_id=3");
        assertEquals(2, videos.size());
        assertEquals("https://cdn.example/v/b.mp4", videos.get(1).getUrl());
    }

    @Test
    public void aReplyWithoutDataGivesNullData() throws Exception {
        reply("{\"status_code\":404,\"message\":\"none\"}");
        // A reply with status_code 404 inside an HTTP 200 still parses, to a body whose data is
        // null.
        assertNull(api.getVideos("t0k", "pkg", 1, 1, "cats", "new", "3").execute().body().getData());
        // When search and type are given, they appear between page and language_id.
        assertFormPost("/api/getVideos", "token=t0k&package=pkg&category=1&page=1&search=cats&type=new&language_id=3");
    }
}
