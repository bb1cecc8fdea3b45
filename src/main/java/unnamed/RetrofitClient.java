/*
 * Lazily builds one Retrofit instance with Gson conversion and 100-second connect, read and write
 * timeouts, then returns that same instance to every later caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

  private static Retrofit retrofitInstance;

  public static Retrofit getRetrofit() {


    if(retrofitInstance == null){

      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      httpClient.connectTimeout(100, TimeUnit.SECONDS);
      httpClient.readTimeout(100, TimeUnit.SECONDS);
      httpClient.writeTimeout(100, TimeUnit.SECONDS);
      // The base URL ends in a slash, which Retrofit requires so that relative paths like
      // "api/getVideos" resolve beneath it.
      retrofitInstance = new Retrofit.Builder()
          .baseUrl("https://www.media-api.example/")
          .client(httpClient.build())
          .addConverterFactory(GsonConverterFactory.create())
          .build();

    }
    return retrofitInstance;
  }
}
