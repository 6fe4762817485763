// Stand-in for WorkManager (androidx.work), with the names the widgets' refresh uses. It really
// runs work: each unique name holds one request, run on a background thread by its worker class;
// periodic work runs again every interval; network-constrained work waits while there is no
// connected network; REPLACE and UPDATE act as WorkManager's policies; cancelUniqueWork cancels by
// name (a run in progress is cancelled at its next suspension point).
package androidx.work

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

enum class NetworkType { NOT_REQUIRED, CONNECTED }

class Constraints(val requiredNetworkType: NetworkType) {
    class Builder {
        private var networkType = NetworkType.NOT_REQUIRED

        fun setRequiredNetworkType(networkType: NetworkType) = apply { this.networkType = networkType }

        fun build() = Constraints(networkType)
    }
}

class Data(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String
}

fun workDataOf(vararg pairs: Pair<String, Any?>) = Data(mapOf(*pairs))

open class WorkRequest(
    val workerClass: Class<out CoroutineWorker>,
    val repeatIntervalMillis: Long,
    val constraints: Constraints,
    val inputData: Data
)

class OneTimeWorkRequest(workerClass: Class<out CoroutineWorker>, constraints: Constraints, inputData: Data) :
    WorkRequest(workerClass, 0, constraints, inputData)

class PeriodicWorkRequest(workerClass: Class<out CoroutineWorker>, intervalMillis: Long, constraints: Constraints, inputData: Data) :
    WorkRequest(workerClass, intervalMillis, constraints, inputData)

class WorkRequestBuilder<R : WorkRequest>(private val make: (Constraints, Data) -> R) {
    private var constraints = Constraints(NetworkType.NOT_REQUIRED)
    private var inputData = Data(emptyMap())

    fun setConstraints(constraints: Constraints) = apply { this.constraints = constraints }

    fun setInputData(inputData: Data) = apply { this.inputData = inputData }

    fun build(): R = make(constraints, inputData)
}

inline fun <reified W : CoroutineWorker> OneTimeWorkRequestBuilder() =
    WorkRequestBuilder { constraints, data -> OneTimeWorkRequest(W::class.java, constraints, data) }

inline fun <reified W : CoroutineWorker> PeriodicWorkRequestBuilder(repeatInterval: Long, unit: TimeUnit) =
    WorkRequestBuilder { constraints, data -> PeriodicWorkRequest(W::class.java, unit.toMillis(repeatInterval), constraints, data) }

enum class ExistingWorkPolicy { REPLACE }

enum class ExistingPeriodicWorkPolicy { UPDATE }

class WorkerParameters(val inputData: Data)

abstract class CoroutineWorker(val applicationContext: Context, params: WorkerParameters) {
    val inputData: Data = params.inputData

    abstract suspend fun doWork(): Result

    sealed class Result {
        object Success : Result()
        object Failure : Result()

        companion object {
            fun success(): Result = Success
            fun failure(): Result = Failure
        }
    }
}

class WorkManager private constructor(private val context: Context) {
    private class Entry(@Volatile var request: WorkRequest) {
        var future: ScheduledFuture<*>? = null
        @Volatile var job: Job? = null
    }

    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "WorkManager").apply { isDaemon = true } }
    private val work = HashMap<String, Entry>()

    /** REPLACE: pending or running work under the name is cancelled and the request runs now. */
    @Synchronized
    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        cancelUniqueWork(name)
        schedule(name, Entry(request).also { work[name] = it }, 0)
    }

    /** UPDATE: work already under the name takes the new request and keeps its schedule. */
    @Synchronized
    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        val existing = work[name]
        if (existing != null) existing.request = request
        else schedule(name, Entry(request).also { work[name] = it }, 0)
    }

    @Synchronized
    fun cancelUniqueWork(name: String) {
        work.remove(name)?.let { entry ->
            entry.future?.cancel(false)
            entry.job?.cancel()
        }
    }

    private fun schedule(name: String, entry: Entry, delayMillis: Long) {
        entry.future = executor.schedule({ run(name, entry) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    private fun run(name: String, entry: Entry) {
        val request = entry.request
        // Work cancelled before it starts never starts, whatever the network does afterwards.
        synchronized(this) {
            if (work[name] !== entry) return
            if (request.constraints.requiredNetworkType == NetworkType.CONNECTED && !isConnected()) {
                schedule(name, entry, CONSTRAINT_CHECK_MILLIS)
                return
            }
        }
        try {
            val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(request.inputData))
            runBlocking {
                entry.job = coroutineContext[Job]
                worker.doWork()
            }
        } catch (e: Exception) {
            Log.w("WorkManager", "$name stopped", e)
        }
        synchronized(this) {
            if (work[name] !== entry) return
            if (request.repeatIntervalMillis > 0) schedule(name, entry, request.repeatIntervalMillis) else work.remove(name)
        }
    }

    /** Cancels all work and waits for a run in progress to end, so none of this instance's work runs after it. */
    private fun stop() {
        synchronized(this) { work.keys.toList().forEach(::cancelUniqueWork) }
        executor.shutdownNow()
        executor.awaitTermination(30, TimeUnit.SECONDS)
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    companion object {
        private const val CONSTRAINT_CHECK_MILLIS = 1000L
        private var instance: WorkManager? = null

        /** One WorkManager per application; as a process has one, the one of an earlier application stops. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WorkManager {
            val application = context.applicationContext
            return instance?.takeIf { it.context === application } ?: WorkManager(application).also { instance?.stop(); instance = it }
        }
    }
}
