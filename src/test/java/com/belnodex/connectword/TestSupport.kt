package com.belnodex.connectword

import android.os.Looper
import com.belnodex.connectword.data.local.Database
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.junit.After
import org.junit.Before
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Does the host's part that Robolectric leaves out (Firebase's provider) and resets what a test
 * leaves behind: Koin, the Room database, Firebase's statics.
 */
abstract class AppTest {

    @Before
    fun startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.belnodex.connectword.firebaseinitprovider")
    }

    @After
    fun stopApp() {
        KoinContextHandler.getOrNull()?.get<Database>()?.close()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
    }

    inline fun <reified T : Any> inject(): T = KoinContextHandler.get().get()

    /** Runs the main looper, letting [step] of its clock pass each round, until [done] holds. */
    fun waitFor(step: Duration = Duration.ofMillis(50), done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(5)
        }
    }
}
