/*
 * Declares three form-encoded POST endpoints whose paths are resolved against the base URL set in
 * RetrofitClient, with Gson turning each reply into its response class. Every call sends the token
 * and package name.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

   @FormUrlEncoded
   @POST("api/getVideoCategories")
   Call<CategoryResponse> getVideoCategories(@Field("token") String token,
                                             @Field("package") String packageName,
                                             @Field("type") String type,
                                             @Field("language_id") String id);

   /**
    * The reply's LangResponse holds the language list, and language ids are sent back as strings
    * in the other calls.
    */
   @FormUrlEncoded
   @POST("api/getLanguages")
   Call<LangResponse> getLanguages(@Field("token") String token,
                                           @Field("package") String packageName);

   @FormUrlEncoded
   @POST("api/getVideos")
   Call<VideoListResponse> getVideos(@Field("token") String token,
                                        @Field("package") String packageName,
                                        @Field("category") int category,
                                        @Field("page") int page,
                                        @Field("search") String search,
                                        @Field("type") String type,
                                        @Field("language_id") String id);

}
