/*
 * Declares the HTTP endpoints the app calls on its event server, for Retrofit to turn into working
 * calls at runtime. Every path starts with a versioned prefix and an {event} segment, so each call
 * is scoped to one event identifier that the caller supplies. The first four methods are
 * suspending calls that return the raw Response. All the rest return RxJava Single streams that
 * emit one decoded body or an error. Most list getters share a time query parameter, write
 * operations mostly answer with ChangeResponse, and many calls identify the user through a
 * ChallengeUserDto body.
 */
package com.dalneno.android.base.dataprovider.model.remote;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;
import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.ArtistReviewDto;
import com.dalneno.android.base.dataprovider.model.ArtistTrack;
import com.dalneno.android.base.dataprovider.model.ArtistVideo;
import com.dalneno.android.base.dataprovider.model.CashlessUrlDto;
import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.ChangeMetadata;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.EventDto;
import com.dalneno.android.base.dataprovider.model.EventReviewDto;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;
import com.dalneno.android.base.dataprovider.model.FavouritesAccessDto;
import com.dalneno.android.base.dataprovider.model.FinishOnlineTopUpResponse;
import com.dalneno.android.base.dataprovider.model.Info;
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpRequest;
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpResponse;
import com.dalneno.android.base.dataprovider.model.LiveStream;
import com.dalneno.android.base.dataprovider.model.LocationAccessDto;
import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.MarketProduct;
import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;
import com.dalneno.android.base.dataprovider.model.News;
import com.dalneno.android.base.dataprovider.model.OnlineTopUpResponse;
import com.dalneno.android.base.dataprovider.model.PartnerType;
import com.dalneno.android.base.dataprovider.model.PrivateMessagesDto;
import com.dalneno.android.base.dataprovider.model.PushTokenDto;
import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.RfidLoginDto;
import com.dalneno.android.base.dataprovider.model.ScheduleDto;
import com.dalneno.android.base.dataprovider.model.SocialGroup;
import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.SocialImageDto;
import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto;
import com.dalneno.android.base.dataprovider.model.Ticket;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.dataprovider.model.UserDto;
import com.dalneno.android.base.dataprovider.model.UserLocationDto;
import com.dalneno.android.base.dataprovider.model.WeatherDay;
import com.dalneno.android.shuttlebus.model.reservation.SaveReservationsRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.BaseHolder;
import unnamed.ApiStatus;
import unnamed.ReservedTimeSlotsResponse;
import unnamed.TimeSlotsResponse;
import io.reactivex.Single;

public interface ServerApi {

    /**
     * A Continuation as the last parameter with an Object return is how a Kotlin suspend function
     * looks from Java, and Retrofit recognizes this shape and suspends until the reply arrives.
     * Wrapping the result in Response means a non-2xx reply is returned rather than thrown, so
     * callers must check isSuccessful and allow for a null body. A null uuid drops the query
     * parameter, because Retrofit omits null query values.
     */
    @GET("api/v2/{event}/getGuest")
    Object getGuest(@Path("event") String event, @Query("uuid") String uuid, Continuation<? super Response<BaseHolder>> $completion);

    /**
     * Same suspending shape as getGuest. Retrofit URL-encodes the uuid and appends it as
     * uuid=<value>.
     */
    @GET("api/v2/{event}/getTimeSlots")
    Object getTimeSlots(@Path("event") String event, @Query("uuid") String uuid, Continuation<? super Response<TimeSlotsResponse>> $completion);

    @GET("api/v2/{event}/getReservedTimeSlots")
    Object getReservedTimeSlots(@Path("event") String event, @Query("uuid") String uuid, Continuation<? super Response<ReservedTimeSlotsResponse>> $completion);

    /**
     * The SaveReservationsRequest becomes the request body through the configured converter. The
     * ApiStatus result still arrives inside a Response, so HTTP failures must be checked by the
     * caller.
     */
    @POST("api/v2/{event}/saveReservations")
    Object saveReservations(@Path("event") String event, @Body SaveReservationsRequest request, Continuation<? super Response<ApiStatus>> $completion);

    /**
     * Unlike the suspending calls above, a Single of a plain body type reports a non-2xx reply as
     * an error (an HttpException from the RxJava adapter) instead of emitting it, so subscribers
     * must handle onError. The request is sent only when the Single is subscribed, and again for
     * each new subscription.
     */
    @GET("api/v3/{event}/config")
    Single<EventDto> getConfig(@Path("event") String event);

    @GET("api/v2/{event}/changes")
    Single<List<ChangeMetadata>> getChanges(@Path("event") String event);

    /**
     * The long is written as a decimal query value, for example 1700000000000 gives
     * ?time=1700000000000. The same time parameter recurs on most list getters below and is passed
     * through unchanged from the caller.
     */
    @GET("api/v2/{event}/reviewMetadata")
    Single<List<EventReviewMetadata>> getReviewMetadata(@Path("event") String event,
                                                     @Query("time") long lastModifiedMillis);

    /**
     * Path versions differ per endpoint (v3 here, v2 for marketProducts). Each path string is
     * literal, so moving one endpoint to another version changes only that method.
     */
    @GET("api/v3/{event}/merchandise")
    Single<List<MerchandiseCategory>> getMerchandise(@Path("event") String event,
                                                  @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/marketProducts")
    Single<List<MarketProduct>> getMarketProducts(@Path("event") String event,
                                               @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/news")
    Single<List<News>> getNews(@Path("event") String event, @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/weather")
    Single<List<WeatherDay>> getWeather(@Path("event") String event, @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/partners")
    Single<List<PartnerType>> getPartners(@Path("event") String event,
                                       @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/info")
    Single<List<Info>> getInfo(@Path("event") String event, @Query("time") long lastModifiedMillis);

    @GET("api/v3/{event}/tickets")
    Single<List<Ticket>> getTickets(@Path("event") String event,
                                 @Query("time") long lastModifiedMillis);

    /**
     * Map is the app's model class imported above, not java.util.Map, which this interface never
     * refers to.
     */
    @GET("api/v3/{event}/maps")
    Single<List<Map>> getMaps(@Path("event") String event, @Query("time") long lastModifiedMillis);

    @GET("api/v3/{event}/artists")
    Single<List<Artist>> getArtists(@Path("event") String event,
                                 @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/quizzes")
    Single<List<Quiz>> getQuizzes(@Path("event") String event,
                               @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/images")
    Single<List<SocialImage>> getSocialImages(@Path("event") String event,
                                           @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/groups")
    Single<List<SocialGroup>> getSocialGroups(@Path("event") String event,
                                           @Query("time") long lastModifiedMillis);

    @GET("api/v2/{event}/group/{groupId}/messages")
    Single<List<SocialMessage>> getGroupMessages(@Path("event") String event,
                                              @Path("groupId") long groupId,
                                              @Query("time") long lastModifiedMillis);

    /**
     * Unlike the other time-based getters, this returns one ScheduleDto rather than a list.
     */
    @GET("api/v3/{event}/schedule")
    Single<ScheduleDto> getSchedule(@Path("event") String event,
                                 @Query("time") long lastModifiedMillis);

    /**
     * Takes no time parameter, so each call asks for the whole user list.
     */
    @GET("api/v2/{event}/users")
    Single<List<User>> getUsers(@Path("event") String event);

    /**
     * PUT with the artist id in the path; the ArtistReviewDto body is serialized by the converter.
     */
    @PUT("api/v2/{event}/artist/{artistId}/review")
    Single<ChangeResponse> reviewArtist(@Path("event") String event,
                                     @Path("artistId") long artistId,
                                     @Body ArtistReviewDto body);

    @GET("api/v2/{event}/artist/{artistId}/reviews")
    Single<List<ArtistReview>> getArtistReviews(@Path("event") String event,
                                             @Path("artistId") long artistId);

    @GET("api/v2/{event}/artist/{artistId}/videos")
    Single<List<ArtistVideo>> getArtistVideos(@Path("event") String event,
                                           @Path("artistId") long artistId);

    /**
     * A null country omits the country parameter entirely instead of sending an empty value.
     */
    @GET("api/v2/{event}/artist/{artistId}/tracks")
    Single<List<ArtistTrack>> getArtistTracks(@Path("event") String event,
                                           @Path("artistId") long artistId,
                                           @Query("country") String country);

    @POST("api/v2/{event}/secretChallenge")
    Single<ChallengeDto> getSecretChallenge(@Path("event") String event, @Body ChallengeUserDto user);

    @POST("api/v2/{event}/challenge")
    Single<ChallengeDto> getChallenge(@Path("event") String event, @Body UserDto user);

    @POST("api/v2/{event}/friendsLocation")
    Single<List<MapPoi>> getFriendsLocation(@Path("event") String event, @Body ChallengeUserDto user);

    @PUT("api/v2/{event}/locationAccess")
    Single<ChangeResponse> sendLocationAccess(@Path("event") String event,
                                           @Body LocationAccessDto locationAccessDto);

    @PUT("api/v3/{event}/favouritesAccess")
    Single<ChangeResponse> sendFavouritesAccess(@Path("event") String event,
                                             @Body FavouritesAccessDto favouritesAccessDto);

    /**
     * rfidLogout needs only the ChallengeUserDto, while rfidLogin below takes its own
     * RfidLoginDto.
     */
    @POST("api/v2/{event}/rfidLogout")
    Single<ChangeResponse> rfidLogout(@Path("event") String event, @Body ChallengeUserDto body);

    @POST("api/v2/{event}/rfidLogin")
    Single<ChangeResponse> rfidLogin(@Path("event") String event, @Body RfidLoginDto body);

    @POST("api/v2/{event}/user")
    Single<ChangeResponse> sendUser(@Path("event") String event, @Body ChallengeUserDto user);

    @POST("api/v2/{event}/privateMessages")
    Single<ChangeResponse> sendPrivateMessages(@Path("event") String event,
                                            @Body PrivateMessagesDto messages);

    @POST("api/v2/{event}/messages")
    Single<ChangeResponse> sendSocialMessages(@Path("event") String event,
                                           @Body SocialMessagesDto messages);

    @PUT("api/v2/{event}/review")
    Single<ChangeResponse> reviewEvent(@Path("event") String event, @Body EventReviewDto body);

    @POST("api/v2/{event}/pushToken")
    Single<ChangeResponse> sendPushToken(@Path("event") String event,
                                      @Body PushTokenDto body);

    @PUT("api/v2/{event}/userLocation")
    Single<ChangeResponse> sendUserLocation(@Path("event") String event,
                                         @Body UserLocationDto body);

    /**
     * The same path is declared twice. POST with a user body yields a list of ArtistFavouriteDto,
     * and the PUT below sends a single ArtistFavouriteDto and gets a ChangeResponse.
     */
    @POST("api/v3/{event}/artistFavourites")
    Single<List<ArtistFavouriteDto>> getArtistFavourites(@Path("event") String event,
                                                      @Body ChallengeUserDto body);

    @PUT("api/v3/{event}/artistFavourites")
    Single<ChangeResponse> sendArtistFavourites(@Path("event") String event,
                                             @Body ArtistFavouriteDto artistFavouriteDto);

    @POST("api/v2/{event}/cashlessUrl")
    Single<CashlessUrlDto> getCashlessUrl(@Path("event") String event, @Body ChallengeUserDto body);

    @Multipart
    @POST("api/v2/{event}/image")
    Single<ChangeResponse> sendSocialImage(@Path("event") String event,
                                        @Part MultipartBody.Part image,
                                        @Part("json") SocialImageDto body);

    @HTTP(method = "DELETE", path = "api/v2/{event}/image/{globalId}", hasBody = true)
    Single<ChangeResponse> deleteSocialImage(@Path("event") String event,
                                          @Path("globalId") String imageGlobalId,
                                          @Body ChallengeUserDto body);

    /**
     * Same DELETE-with-body pattern as deleteSocialImage, with the message's globalId in the path.
     */
    @HTTP(method = "DELETE", path = "api/v2/{event}/message/{globalId}", hasBody = true)
    Single<ChangeResponse> deleteSocialMessage(@Path("event") String event,
                                            @Path("globalId") String messageGlobalId,
                                            @Body ChallengeUserDto body);

    /**
     * Top-up is split across four endpoints. initTopUp takes its own request type and returns
     * InitOnlineTopUpResponse, while currentTopUp, finishTopUp and cancelTopUp take only the
     * ChallengeUserDto. This interface enforces no order between them.
     */
    @POST("api/v2/{event}/initTopUp")
    Single<InitOnlineTopUpResponse> initOnlineTopUp(@Path("event") String event,
                                                 @Body InitOnlineTopUpRequest body);

    @POST("api/v2/{event}/currentTopUp")
    Single<OnlineTopUpResponse> getCurrentOnlineTopUp(@Path("event") String event,
                                                   @Body ChallengeUserDto body);

    @POST("api/v2/{event}/finishTopUp")
    Single<FinishOnlineTopUpResponse> finishOnlineTopUp(@Path("event") String event,
                                                     @Body ChallengeUserDto body);

    @POST("api/v2/{event}/cancelTopUp")
    Single<ChangeResponse> cancelOnlineTopUp(@Path("event") String event,
                                          @Body ChallengeUserDto body);

    /**
     * Live streams are fetched with POST so that the user body goes along, unlike the GET-based
     * list getters above.
     */
    @POST("api/v2/{event}/liveStreams")
    Single<List<LiveStream>> getLiveStreams(@Path("event") String event,
                                         @Body ChallengeUserDto body);
}
