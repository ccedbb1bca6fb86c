/*
 * Checks the app's dependency graph in two ways. A view model obtained for a real activity must
 * hold the concrete use case and repository. Workers enqueued through WorkManager must run to
 * success.
 */
package ru.cydatra.android

import androidx.lifecycle.ViewModelProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ru.cydatra.android.data.repository.AuthRepositoryImpl
import ru.cydatra.android.data.worker.MessageWorker
import ru.cydatra.android.data.worker.NewsWorker
import ru.cydatra.android.domain.usecase.impl.SignInUseCaseImpl
import ru.cydatra.android.presentation.view.auth.SplashActivity
import ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel

/** The committed Hilt/Dagger graph builds the application's view models and workers. */
class GraphTest : AppTest() {

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones,
     * and throws NoSuchFieldException for an absent name.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun viewModelComesWithItsUseCasesAndRepositoryFromTheGraph() {
        // Only create() runs: the activity is needed as the ViewModelStoreOwner, not as a shown
        // screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val viewModel = ViewModelProvider(splash)[SplashViewModel::class.java]
        val signIn = field(viewModel, "signInUseCase")
        assertTrue(signIn is SignInUseCaseImpl)
        assertTrue(field(signIn!!, "repo") is AuthRepositoryImpl)
    }

    @Test
    fun workersAreBuiltByHiltWorkerFactory() {
        val app = RuntimeEnvironment.getApplication() as CydatraApplication
        val workManager = WorkManager.getInstance(app)
        val requests = listOf(NewsWorker::class.java, MessageWorker::class.java).map { OneTimeWorkRequest.from(it) }
        workManager.enqueue(requests)
        for (request in requests) {
            // Waits for any finished state (succeeded, failed or cancelled) before requiring
            // SUCCEEDED, so a failed worker fails the assertion instead of timing out.
            waitUntil { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
        }
    }
}
