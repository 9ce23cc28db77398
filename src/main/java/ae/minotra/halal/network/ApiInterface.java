/*
 * Retrofit service contract, which RetrofitSingleton turns into the live client. Each method
 * returns an RxJava Single that emits the parsed body once or fails; a non-2xx reply fails as an
 * HttpException, which NetworkError.handleError reads. Methods typed Single<Object> get the body
 * in Gson's generic form: maps, lists, Double or String. Each @Path parameter fills a {name}
 * placeholder in its constant path, so that constant must contain the placeholder.
 */
package ae.minotra.halal.network;

import ae.minotra.halal.model.request.PaymentRequest;
import ae.minotra.halal.model.request.PollsRequest;
import ae.minotra.halal.model.request.RegistrationRequest;
import ae.minotra.halal.model.response.CompanyEvents;
import ae.minotra.halal.model.response.FavouriteResponse;
import ae.minotra.halal.model.response.HistoryResponse;
import ae.minotra.halal.model.response.LanguageResponse;
import ae.minotra.halal.model.response.LoginResponse;
import ae.minotra.halal.model.response.PaymentResponse;
import ae.minotra.halal.model.response.Photo;
import ae.minotra.halal.model.response.Question;
import ae.minotra.halal.model.response.RegisterType;
import ae.minotra.halal.model.response.SpeakerPollResponse;
import ae.minotra.halal.model.response.UserProfile;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import static ae.minotra.halal.constant.WebServiceConstant.*;

/**
 * The backend web API. Paths are WebServiceConstant's relative paths; a String "authorization"
 * argument is the "<token type> <access token>" Authorization header.
 */
public interface ApiInterface {

    @GET(WEB_SERVICE_GET_EVENTS_BY_COMPANY_CODE)
    Single<CompanyEvents> getEventsForCompany(@Query("companyCode") String companyCode);

    @GET(WEB_SERVICE_GET_LANGUAGE_BY_COMPANY_CODE)
    Single<List<LanguageResponse>> getCompanyLanguageApi(@Query("companyCode") String companyCode);

    /**
     * Form-encoded token request carrying username, password and grant_type fields. The reply's
     * token_type and access_token make up the authorization string that other calls take.
     */
    @FormUrlEncoded
    @POST(WEB_SERVICE_SIGN_IN)
    Single<LoginResponse> loginUser(@Field("username") String username, @Field("password") String password,
                                    @Field("grant_type") String grantType);

    @POST
    Single<Object> addCompany(@Url String url, @Header("Authorization") String authorization);

    @GET(WEB_SERVICE_GET_USER_PROFILE)
    Single<UserProfile> getUser(@Header("Authorization") String authorization);

    @GET(WEB_SERVICE_GET_REGISTRATION_TYPE)
    Single<List<RegisterType>> getRegisterLookups();

    /**
     * The body is the RegistrationRequest serialized by Gson; the reply is left untyped.
     */
    @POST(WEB_SERVICE_SIGN_UP)
    Single<Object> signUpUser(@Body RegistrationRequest registrationRequest);

    /**
     * A HashMap body becomes a JSON object whose keys are the map's keys, so the key spelling must
     * match what the server expects.
     */
    @POST(WEB_SERVICE_FORGOT_PASSWORD)
    Single<Object> forgotPassword(@Body HashMap<String, Object> body);

    @POST(WEB_SERVICE_CHANGE_PASSWORD)
    Single<Object> changePassword(@Header("Authorization") String authorization, @Body HashMap<String, String> body);

    @POST(WEB_SERVICE_ATTEND_EVENT)
    Single<Object> attendUser(@Header("Authorization") String authorization, @Body HashMap<String, Object> body);

    @POST
    Single<PaymentResponse> makePayment(@Url String url, @Body PaymentRequest paymentRequest);

    @GET(WEB_SERVICE_GET_GALLERY_PHOTOS)
    Single<List<Photo>> getPhotos(@Query("eventId") String eventId);

    /**
     * The two values fill {eventId} and {agendaId} in the path; Retrofit throws
     * IllegalArgumentException on first use if the path lacks either placeholder.
     */
    @GET(WEB_SERVICE_GET_SPEAKER_POLL)
    Single<SpeakerPollResponse> getSpeakerQuestions(@Path("eventId") Integer eventId, @Path("agendaId") int agendaId);

    @POST(WEB_SERVICE_SUBMIT_POLL)
    Single<Object> submitPoll(@Body List<PollsRequest> pollsRequests);

    @GET(WEB_SERVICE_MY_FAVOURITES)
    Single<FavouriteResponse> getMyFavourites(@Path("userId") Integer userId);

    @POST(WEB_SERVICE_ADD_FAVOURITES)
    Single<Object> addToFavourite(@Body HashMap<String, Object> body);

    @POST(WEB_SERVICE_REMOVE_FAVOURITES)
    Single<Object> removeFavourite(@Path("favouritesId") Integer favoriteAgendaId);

    @GET(WEB_SERVICE_HISTORY)
    Single<HistoryResponse> getHistory(@Path("userId") Integer userId);

    @POST(WEB_SERVICE_SUBMIT_RATING)
    Single<Object> submitSpeakerRating(@Header("Authorization") String authorization, @Body HashMap<String, Object> body);

    @GET(WEB_SERVICE_GET_QUESTIONS)
    Single<List<Question>> getQuestions(@Path("agendaId") Integer agendaId, @Path("userId") Integer userId);

    @POST(WEB_SERVICE_POST_QUESTION)
    Single<Object> postQuestion(@Header("Authorization") String authorization, @Body HashMap<String, Object> body);
}
