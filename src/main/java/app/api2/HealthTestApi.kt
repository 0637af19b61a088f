/*
 * Retrofit contract for health-test data. Every method takes its endpoint through @Url, so an
 * absolute URL from the caller replaces the base URL. All methods return a Deferred instead of
 * suspending, so Retrofit needs a call adapter that supports Deferred. Each GET parses into its
 * own test type, except for three that share DownloadTestData. The single DELETE returns a raw
 * Response.
 */
package app.api2

import com.zalnerix.common.entities.api.healthtest.BloodPressureTestData
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsListData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Url

interface HealthTestApi {

    @GET
    fun getParQ11Test(
        @Url url: String
    ): Deferred<PARQ11TestData>

    @GET
    fun getWeightHistory(
        @Url url : String
    ) : Deferred<WeightHistory>

    @GET
    fun getMeasurementsTest(
        @Url url : String
    ) : Deferred<MeasurementsListData>

    @GET
    fun getCooperTest(
        @Url url: String
    ) : Deferred<CooperTestData>

    @GET
    fun getRockportTest(
        @Url url: String
    ) : Deferred<RockportTestData>

    @GET
    fun getFlexibilityTest(
        @Url url: String
    ) : Deferred<FlexibilityTestData>

    @GET
    fun getBloodPressureTest(
        @Url url: String
    ) : Deferred<BloodPressureTestData>

    /**
     * The body is mapped to Unit, so a raw Response comes back and the caller reads the status
     * code itself.
     */
    @DELETE
    fun removeHistoryWeight(
        @Url url: String
    ): Deferred<Response<Unit>>

    /**
     * This method and the next two parse into the same DownloadTestData type and differ only in
     * the URL the caller passes.
     */
    @GET
    fun getTorronoTest(
        @Url url: String
    ): Deferred<DownloadTestData>

    @GET
    fun getNutritionalAnalysisTest(
        @Url url: String
    ): Deferred<DownloadTestData>

    @GET
    fun getTracingTest(
        @Url url: String
    ): Deferred<DownloadTestData>

    @GET
    fun getStrengthTest(
        @Url url: String
    ): Deferred<StrengthTestData>

    @GET
    fun getV02Test(
        @Url url: String
    ): Deferred<V02TestData>


}
