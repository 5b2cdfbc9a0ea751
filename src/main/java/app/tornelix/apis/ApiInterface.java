package app.tornelix.apis;

import app.tornelix.Model.BaseResponse;
import app.tornelix.Model.CreateUserBean;
import app.tornelix.Model.GetReportBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("createUser")
    Single<CreateUserBean> createUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getReport")
    Single<GetReportBean> getReport(@Field("user_id") String userId, @Field("number") String number);

    @GET
    Single<BaseResponse> restratServer(@Url String url);
}
