/*
 * Declares the HTTP endpoints for the cooperation screens: hot searches, projects, demands,
 * applications to demands, and the category and position counts behind the list filters. Each
 * method maps to one request through Retrofit-style annotations and returns an rx Observable of
 * the parsed reply. Many reads send refresh and cache_time as headers beside path ids and query
 * filters. Paged lists take offset and limit, and several also take a cacheId. Create, update and
 * solve calls send form-encoded fields, and deletes send only a path id. saveProject posts one
 * entity as the request body.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.city.DrarevelCity;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecordsResult;
import com.sankuai.moviepro.model.entities.cooperation.CategoryStatsResult;
import com.sankuai.moviepro.model.entities.cooperation.DemandsResult;
import com.sankuai.moviepro.model.entities.cooperation.HotSearch;
import com.sankuai.moviepro.model.entities.cooperation.LastDemand;
import com.sankuai.moviepro.model.entities.cooperation.PositionStatsResult;
import com.sankuai.moviepro.model.entities.cooperation.ProjectDeleteResult;
import com.sankuai.moviepro.model.entities.cooperation.ProjectResult;
import com.sankuai.moviepro.model.entities.cooperation.SingleDemand;
import com.sankuai.moviepro.model.entities.cooperation.SingleProject;
import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.ProjectContact;
import com.sankuai.moviepro.model.entities.project.ProjectInfo;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.project.Role;

import java.util.List;

import rx.Observable;

public interface CooperationAPI {

    /**
     * The reply is a bare list, not a wrapping result object. Because refresh and cache_time
     * travel as headers, the URL is the same whatever their values.
     */
    @GET("/api/hotSearchs.json")
    Observable<List<HotSearch>> getCooperateSearch(@Header("refresh") boolean refresh,
                                                @Header("cache_time") int cacheTime);

    /**
     * Returns the same ProjectResult type as getProjectLibrary and getMyProject, but takes no
     * paging arguments.
     */
    @GET("/api/project/hots.json")
    Observable<ProjectResult> getHotProjefts(@Header("refresh") boolean refresh,
                                          @Header("cache_time") int cacheTime);

    /**
     * The long projectId is written in decimal into the {projectId} segment. For example, 42 gives
     * /api/project/42/latestDemand.json.
     */
    @GET("/api/project/{projectId}/latestDemand.json")
    Observable<LastDemand> getLastDemandByProject(@Header("refresh") boolean refresh,
                                               @Header("cache_time") int cacheTime,
                                               @Path("projectId") long projectId);

    /**
     * The String and Integer filters are boxed, so a null value leaves that parameter out of the
     * query. cacheId is a primitive long and is always sent. Parameters appear in declaration
     * order. For example, category "x" with position, status and key null, cacheId 0, offset 0 and
     * limit 20 gives ?category=x&cacheId=0&offset=0&limit=20.
     */
    @GET("/api/demands/filter.json")
    Observable<DemandsResult> getDemands(@Header("refresh") boolean refresh,
                                      @Header("cache_time") int cacheTime,
                                      @Query("category") String category,
                                      @Query("position") String position,
                                      @Query("status") Integer status,
                                      @Query("key") String key,
                                      @Query("cacheId") long cacheId,
                                      @Query("offset") Integer offset,
                                      @Query("limit") Integer limit);

    /**
     * Takes the position filter and returns category counts, while getPositionStats does the
     * reverse. Neither sends the refresh or cache_time header, and a null argument drops the query
     * parameter.
     */
    @GET("/api/demand/categoryStats.json")
    Observable<CategoryStatsResult> getCategoryStats(@Query("position") String position);

    @GET("/api/demand/positionStats.json")
    Observable<PositionStatsResult> getPositionStats(@Query("category") String category);
    /**
     * Shares /api/demand/{demandId}.json with updateDemand and deleteDemand, and only the HTTP
     * method (GET, PUT or DELETE) tells the three apart.
     */
    @GET("/api/demand/{demandId}.json")
    Observable<SingleDemand> getDemand(@Header("refresh") boolean refresh,
                                    @Header("cache_time") int cacheTime,
                                    @Path("demandId") long demandId);

    /**
     * Here offset and limit are primitive ints, unlike the boxed Integer in the other paged calls,
     * so they are always sent, even at 0. category and position are still dropped when null.
     */
    @GET("/api/projects.json")
    Observable<ProjectResult> getProjectLibrary(@Header("refresh") boolean refresh,
                                             @Header("cache_time") int cacheTime,
                                             @Query("category") String category,
                                             @Query("position") String position,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit);

    /**
     * Mirrors the demand stats pair under /api/project and returns the same result types.
     */
    @GET("/api/project/categoryStats.json")
    Observable<CategoryStatsResult> getProjectCategoryStats(@Query("position") String position);

    @GET("/api/project/positionStats.json")
    Observable<PositionStatsResult> getProjectPositionStats(@Query("category") String category);

    /**
     * The cities a demand can be placed in (the demand editor's city list); the reply holds them
     * under "cts". The URL is a guess: no caller in the tree names it.
     */
    @GET("/api/demand/cities.json")
    Observable<List<DrarevelCity>> getDemandCities(@Header("refresh") boolean refresh);

    /**
     * solveStatus is boxed, so null leaves it out of the query. ownerId and cacheId are primitive
     * longs and are always sent.
     */
    @GET("/api/user/demands.json")
    Observable<DemandsResult> getUserDemands(@Header("refresh") boolean refresh,
                                          @Header("cache_time") int cacheTime,
                                          @Query("ownerId") long ownerId,
                                          @Query("solveStatus") Integer solveStatus,
                                          @Query("cacheId") long cacheId,
                                          @Query("offset") Integer offset,
                                          @Query("limit") Integer limit);

    /**
     * demandId fills the path, while sort, cacheId, offset and limit become query parameters. sort
     * is a primitive int, so it is always present.
     */
    @GET("/api/apply/{demandId}/users.json")
    Observable<ApplyRecordsResult> getUserApplyRecords(@Header("refresh") boolean refresh,
                                                    @Header("cache_time") int cacheTime,
                                                    @Path("demandId") long demandId,
                                                    @Query("sort") int sort,
                                                    @Query("cacheId") long cacheId,
                                                    @Query("offset") Integer offset,
                                                    @Query("limit") Integer limit);

    /**
     * Returns the same ApplyRecordsResult type as getUserApplyRecords, but takes no demand id and
     * no sort.
     */
    @GET("/api/apply/demands.json")
    Observable<ApplyRecordsResult> getMineApplyDemands(@Header("refresh") boolean refresh,
                                                    @Header("cache_time") int cacheTime,
                                                    @Query("cacheId") long cacheId,
                                                    @Query("offset") Integer offset,
                                                    @Query("limit") Integer limit);

    /**
     * Pages like getUserDemands but puts no owner id in the query.
     */
    @GET("/api/user/projects.json")
    Observable<ProjectResult> getMyProject(@Header("refresh") boolean refresh,
                                        @Header("cache_time") int cacheTime,
                                        @Query("cacheId") long cacheId,
                                        @Query("offset") Integer offset,
                                        @Query("limit") Integer limit);

    /**
     * Shares its path with updateProject and deleteProject, and only the HTTP method differs.
     */
    @GET("/api/project/{projectId}.json")
    Observable<SingleProject> getProject(@Header("refresh") boolean refresh,
                                      @Header("cache_time") int cacheTime,
                                      @Path("projectId") long projectId);

    @FormUrlEncoded
    @PUT("/api/project/{projectId}.json")
    Observable<SingleProject> updateProject(@Header("refresh") boolean refresh,
                                         @Header("cache_time") int cacheTime,
                                         @Path("projectId") long projectId,
                                         @Field("title") String title,
                                         @Field("category") String category,
                                         @Field("topics") List<String> topics,
                                         @Field("stage") int stage,
                                         @Field("startDate") String startDate,
                                         @Field("cost") String cost,
                                         @Field("introduction") String introduction,
                                         @Field("summary") String summary);

    /**
     * Sends the same form fields as updateProject, minus projectId, to a POST path, and returns
     * the same SingleProject type.
     */
    @FormUrlEncoded
    @POST("/api/project/create.json")
    Observable<SingleProject> createProject(@Header("refresh") boolean refresh,
                                         @Header("cache_time") int cacheTime,
                                         @Field("title") String title,
                                         @Field("category") String category,
                                         @Field("topics") List<String> topics,
                                         @Field("stage") int stage,
                                         @Field("startDate") String startDate,
                                         @Field("cost") String cost,
                                         @Field("introduction") String introduction,
                                         @Field("summary") String summary);

    /**
     * cityId and salary are primitive ints, so they are always in the form, even at 0. Null String
     * fields are dropped.
     */
    @FormUrlEncoded
    @POST("/api/demand/create.json")
    Observable<SingleDemand> createDemand(@Header("refresh") boolean refresh,
                                       @Header("cache_time") int cacheTime,
                                       @Field("projectId") long projectId,
                                       @Field("startDate") String startDate,
                                       @Field("endDate") String endDate,
                                       @Field("cityId") int cityId,
                                       @Field("language") String language,
                                       @Field("position") String position,
                                       @Field("salary") int salary,
                                       @Field("detail") String detail);

    @FormUrlEncoded
    @PUT("/api/demand/{demandId}.json")
    Observable<SingleDemand> updateDemand(@Header("refresh") boolean refresh,
                                       @Header("cache_time") int cacheTime,
                                       @Field("projectId") long projectId,
                                       @Field("startDate") String startDate,
                                       @Field("endDate") String endDate,
                                       @Path("demandId") long demandId,
                                       @Field("cityId") int cityId,
                                       @Field("language") String language,
                                       @Field("position") String position,
                                       @Field("salary") int salary,
                                       @Field("detail") String detail);

    /**
     * Sends no refresh or cache_time headers. status and solveType go as form fields in a PUT to
     * the demand's solve sub-path.
     */
    @FormUrlEncoded
    @PUT("/api/demand/{demandId}/solve.json")
    Observable<ResponseResult> solveDemand(@Path("demandId") long demandId,
                                        @Field("status") int status,
                                        @Field("solveType") String solveType);

    /**
     * Sends no body, only the path id and the two headers, and the reply is a generic
     * ResponseResult.
     */
    @DELETE("/api/demand/{demandId}.json")
    Observable<ResponseResult> deleteDemand(@Header("refresh") boolean refresh,
                                         @Header("cache_time") int cacheTime,
                                         @Path("demandId") long demandId);

    /**
     * Uses /api/apply/demand/{demandId}, a different path from deleteDemand, and sends no headers.
     */
    @DELETE("/api/apply/demand/{demandId}.json")
    Observable<ResponseResult> deleteApplyDemands(@Path("demandId") long demandId);

    /**
     * Returns ProjectDeleteResult, not the ResponseResult that the demand deletes return.
     */
    @DELETE("/api/project/{projectId}.json")
    Observable<ProjectDeleteResult> deleteProject(@Path("projectId") long projectId);

    /**
     * Saves a whole new project or one part of an existing one; saveType in the body says which.
     * On success data holds the project id.
     */
    @POST("/api/project/save.json")
    Observable<ResultEntity> saveProject(@Body CreateProjectEntity entity);

    /**
     * This call and the next three per-project reads send only the refresh header, with no
     * cache_time. Roles and jobs come back as bare lists.
     */
    @GET("/api/project/{projectId}/info.json")
    Observable<ProjectInfo> getProjectInfo(@Header("refresh") boolean refresh,
                                           @Path("projectId") long projectId);

    @GET("/api/project/{projectId}/contact.json")
    Observable<ProjectContact> getProjectContact(@Header("refresh") boolean refresh,
                                                 @Path("projectId") long projectId);

    @GET("/api/project/{projectId}/roles.json")
    Observable<List<Role>> getProjectRoles(@Header("refresh") boolean refresh,
                                           @Path("projectId") long projectId);

    @GET("/api/project/{projectId}/jobs.json")
    Observable<List<Job>> getProjectJobs(@Header("refresh") boolean refresh,
                                         @Path("projectId") long projectId);
}
