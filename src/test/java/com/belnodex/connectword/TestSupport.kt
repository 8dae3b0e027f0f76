/*
 * Base class for the Robolectric tests. Before each test it starts Firebase's init provider. After
 * each test it closes the Room database, stops Koin and clears Firebase's cached instances, so the
 * next test starts fresh. The helpers read from the app's Koin graph, drive the paused main looper
 * until a condition holds, feed puzzles, set remote config defaults, check which sounds played and
 * fake the network state.
 */
package com.belnodex.connectword

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.media.SoundPool
import android.net.NetworkInfo
import android.os.Looper
import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.sound.SoundManger
import com.belnodex.connectword.ui.splash.Feeder
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.junit.After
import org.junit.Before
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * Does the host's part that Robolectric leaves out (Firebase's provider) and resets what a test
 * leaves behind: Koin, the Room database, Firebase's statics.
 */
abstract class AppTest {

    @Before
    fun startFirebase() {
        // Registers the provider under this authority and runs its onCreate, which sets up the
        // default FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.belnodex.connectword.firebaseinitprovider")
    }

    @After
    fun stopApp() {
        // The database is closed while Koin can still hand it out. getOrNull skips this step when
        // Koin never started.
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
            // After 20 seconds of wall-clock time this throws IllegalStateException("timed out").
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            // idleFor moves the looper's clock by step and runs whatever falls due, and the sleep
            // gives other threads time. Each round sleeps at least 5 ms, so with the default 50 ms
            // step at most about 4,000 rounds, or 200 seconds of looper time, fit before the
            // limit.
            Thread.sleep(5)
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App
    val prefs: SharedPreferences get() = inject()

    /** Fills the database from puzzles.json the way the splash screen does. */
    fun feedPuzzles() {
        var fed = false
        // MainScope runs on the main looper, so the launched job only progresses while waitFor
        // idles the looper.
        MainScope().launch { fed = inject<Feeder>().startFeeding() }
        waitFor { fed }
    }

    fun setRemoteDefaults(defaults: Map<String, Any>) = await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults))

    /**
     * Returns once the task completes, whether it succeeded or failed.
     */
    fun <T> await(task: Task<T>): Task<T> = task.also { waitFor { task.isComplete } }

    /** Whether the game played the sound [resId] (sounds load when the puzzles are fed). */
    fun played(resId: Int): Boolean {
        val pool = SoundManger::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(inject<SoundManger>())
        return shadowOf(pool as SoundPool).wasResourcePlayed(resId)
    }

    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the device reads as offline; otherwise it has a connected Wi-Fi
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }
}
