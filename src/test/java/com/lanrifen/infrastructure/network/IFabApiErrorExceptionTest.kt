/*
 * Checks how IFabApiErrorException sorts a Retrofit error response into a result category by its
 * status code and JSON body, and which description text it picks. The helper builds an error
 * response with a JSON media type and any body, so a test can also feed text that is not JSON.
 */
package com.lanrifen.infrastructure.network

import com.lanrifen.AppTest
import com.lanrifen.infrastructure.network.IFabResult.*
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

// J32 rule: HTTP status (and error body) -> result category
class IFabApiErrorExceptionTest : AppTest() {

    /**
     * The body defaults to empty. The returned value carries the category, the field errors and
     * the description.
     */
    private fun result(code: Int, body: String = "") = IFabApiErrorException(
        Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body))
    ).result

    @Test
    fun statusCodesMapToTheirCategories() {
        val withBody = """{"message":"m","descriptionLabel":"d","errors":[]}"""
        assertEquals(
            listOf(REQUEST_AUTH_REJECTED, REQUEST_FORBIDDEN, REQUEST_NOT_FOUND_ERROR, UPDATE_REQUIRED,
                REQUEST_CLIENT_ERROR, NET_INTERNAL_SERVER_ERROR),
            listOf(401, 403, 404, 426, 400, 500).map { result(it, withBody).result }
        )
        // A 422 whose errors list holds one entry gives the field-error category with exactly one
        // field error.
        val fields = result(422, """{"message":"m","errors":[{"field":"f","message":"bad"}]}""")
        assertEquals(REQUEST_FIELD_ERRORS, fields.result)
        assertEquals(1, fields.fieldErrors.size)
        // 4xx text: description, then message, then empty; 5xx: the server's message
        assertEquals(
            listOf("d", "m", "", "boom"),
            listOf(result(409, withBody), result(409, """{"message":"m"}"""), result(409, "not json"),
                result(500, """{"message":"boom"}""")).map { it.description.getLabel(RuntimeEnvironment.getApplication()) }
        )
    }
}
