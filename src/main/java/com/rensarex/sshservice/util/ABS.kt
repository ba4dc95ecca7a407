package com.rensarex.sshservice.util

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.rensarex.http.util.Utils
import com.rensarex.sshservice.config.Settings
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object ABS {

    /**
     * Sends the token to the SSH server's verification API and stores the
     * returned SSH credentials. Returns true when the server answered with HTTP 200.
     */
    @JvmStatic
    suspend fun sendABS(context: Context, token: String): Boolean {
        val settings = Settings.getInstance(context)
        val prefs = settings.prefsPrivate

        return withContext(Dispatchers.IO) {
            var isSuccess = false
            var conn: HttpURLConnection? = null
            try {
                var sshInfo = settings.getPrivString("sshServer")!!
                if (!sshInfo.startsWith("http")) {
                    sshInfo = "http://$sshInfo"
                }
                // Fall back to the default API port when none is given
                if (URI(sshInfo).port == -1) {
                    sshInfo = sshInfo.removeSuffix("/") + ":7788"
                }

                val apiUrl = "$sshInfo/api/verify_token"
                Log.d("ABS", "API URL: $apiUrl")
                val url = URL(apiUrl)
                conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.doOutput = true

                // Add headers to the request
                conn.setRequestProperty("X-App-Token", token) // Add token in the headers
                conn.setRequestProperty("Content-Type", "application/json")

                // Prepare the POST data (JSON format)
                val postData = "{\"token\": ${JSONObject.quote(token)}}"

                conn.outputStream.use { os ->
                    val input = postData.toByteArray(Charsets.UTF_8)
                    os.write(input)
                }

                val responseCode = conn.responseCode
                Log.d("ABS", "Response Code: $responseCode")
                if (responseCode == 200) {
                    val responseText = BufferedReader(InputStreamReader(conn.inputStream)).use { it.readText() }

                    // Log the raw response for debugging
                    Log.d("ABS", "Raw Response: $responseText")

                    // Parse the raw response as JSON
                    val jsonResponse = JSONObject(responseText)
                    val encryptedSSH = jsonResponse.optString("ssh_encrypted")

                    // Log the encrypted SSH part
                    Log.d("ABS", "Encrypted SSH: $encryptedSSH")

                    // Ensure that the encrypted SSH string is present before decrypting
                    if (encryptedSSH.isNullOrEmpty()) {
                        throw Exception("No SSH credentials in response")
                    }

                    // Decrypt the SSH credentials
                    val decryptedSSH = Utils.decrypt(encryptedSSH)

                    // Parse the decrypted SSH string into JSON to extract username and password
                    val sshCredentials = JSONObject(decryptedSSH)
                    val username = sshCredentials.getString("username")
                    val password = sshCredentials.getString("password")

                    Log.d("ABS", "SSH Username: $username")

                    // Save the username and password to SharedPreferences
                    prefs.edit().putString("sshUser", username).apply()
                    prefs.edit().putString("sshPass", password).apply()

                    isSuccess = true
                } else {
                    // Log detailed error information
                    val errorStream = conn.errorStream
                    if (errorStream != null) {
                        val errorResponse = BufferedReader(InputStreamReader(errorStream)).use { it.readText() }
                        Log.e("ABS", "Error Response: $errorResponse")
                    }
                }
            } catch (e: Exception) {
                Log.e("ABS", "Exception in sendABS: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Connection error: ${e.message}", Toast.LENGTH_LONG)
                        .show()
                }
            } finally {
                conn?.disconnect()
            }
            isSuccess
        }
    }
}
