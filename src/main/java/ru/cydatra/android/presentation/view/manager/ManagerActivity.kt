/*
 * Shows a manager's profile, which comes from one of three sources: a view-link URI whose manager
 * is loaded by the view model, a saved instance state, or a serialized Manager in the intent
 * extras with the activity's own manager as fallback. Directly supplied managers are drawn at once
 * by init. A loaded manager arrives later as a ManagerEvent on the view model's flow and is drawn
 * by the same init, while errors close the activity through a dialog. The shown manager is kept on
 * the view model and written to saved state, so a recreated activity can show it again.
 */
package ru.cydatra.android.presentation.view.manager

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraPreferences
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.presentation.model.manager.ManagerEvent
import ru.cydatra.android.presentation.view.message.MessageWriteActivity
import ru.cydatra.android.presentation.view.team.TeamView
import ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class ManagerActivity : Hilt_ManagerActivity<ManagerViewModel, ViewBinding>() {

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // When true, the intent must carry a data URI, otherwise the non-null assertion throws.
        if (isActionView) {
            val data = intent.data!!
            val path = data.pathSegments
            // With only one path segment nothing is loaded and no layout is set.
            if (path.size > 1) {
                // The second path segment minus its first three characters must be a decimal
                // integer, otherwise parseInt throws.
                val managerId =
                    Integer.parseInt(
                            path[1].substring(3)
                        )
                // The loading layout stays until consumeEvent receives a Result and init replaces
                // it with the profile layout.
                setContentView(R.layout.moon_loading_url)
                viewModel.loadManager(managerCache, managerId)
            }
        } else {
            if (savedInstanceState != null) {
                // Restores the value written in onSaveInstanceState under the same key, and may be
                // null.
                viewModel.manager = savedInstanceState.getSerializable(DATA_KEY_MANAGER) as Manager?
            } else {
                viewModel.manager = intent.getSerializableExtra(DATA_KEY_MANAGER) as Manager?
                if (viewModel.manager == null) {
                    // Falls back to the activity's own manager, the same value the header compares
                    // against to decide whether this profile is the viewer's own.
                    viewModel.manager = manager
                }
            }
            // If no manager was found, no layout is set at all.
            if (viewModel.manager != null) {
                init(viewModel.manager!!)
            }
        }
    }

    /**
     * Every call replaces the whole content view, so a second call rebuilds the screen instead of
     * updating it.
     */
    private fun init(mgr: Manager) {
        setContentView(R.layout.moon_manager)

        val headerView = findViewById<HeaderView>(R.id.headerView)!!

        headerView.setText(mgr.nickname)

        // The menu is added only with a session and a known own manager; without them the header
        // has only the nickname.
        if (sessionData != null && manager != null) {
            // Matching ids mean the viewer's own profile, which gets a logout menu; any other
            // profile gets a write-message menu that passes the nickname as recipient and an empty
            // theme.
            if (mgr.id == (manager?.id)) {
                headerView.setGearEnabled(true)
                headerView.setMenu(intArrayOf(R.string.logout), arrayOf(View.OnClickListener { onButtonLogoutClick() }))
            } else {
                headerView.setMenu(intArrayOf(R.string.write), arrayOf(View.OnClickListener {
                    val intent = Intent(this, MessageWriteActivity::class.java)
                    intent.putExtra("DATA_KEY_RECIPENT", mgr.nickname)
                    intent.putExtra("DATA_KEY_THEME", "")
                    startActivity(intent)
                }))
            }
        }

        (findViewById<TeamView>(R.id.tv_manager_team)).setTeam(mgr.team)

        (findViewById<TextView>(R.id.tv_manager_country)).setText(
            ObjectResourceMapper.getString(mgr.country))
        (findViewById<TextView>(R.id.tv_manager_name)).text = mgr.name
        (findViewById<TextView>(R.id.tv_manager_surname)).text = mgr.surname
        (findViewById<TextView>(R.id.tv_manager_birthsday)).text = mgr.birthsdayDate
        (findViewById<TextView>(R.id.tv_manager_interests)).text = mgr.interests
        (findViewById<TextView>(R.id.tv_manager_registration_date)).text = mgr.registrationDate
        (findViewById<TextView>(R.id.tv_manager_city)).text = mgr.city
        (findViewById<TextView>(R.id.tv_manager_icq)).text = mgr.icq
        (findViewById<TextView>(R.id.tv_manager_skype)).text = mgr.skype
        (findViewById<TextView>(R.id.tv_manager_occupation)).text = mgr.doing
        (findViewById<TextView>(R.id.tv_manager_about)).text = mgr.about
        (findViewById<TextView>(R.id.tv_manager_signature)).text = mgr.signature
        (findViewById<TextView>(R.id.tv_manager_replaces)).text = mgr.replaces.toString()
        (findViewById<TextView>(R.id.tv_manager_invitations)).text = mgr.invitations.size.toString()

        // The amount is truncated to Int, grouped by the shared decimal format and placed into the
        // fm_format string; without money the whole row is hidden.
        if (mgr.money != null) {
            val view = findViewById<TextView>(R.id.tv_manager_currency)
            view.text = java.lang.String.format(getString(R.string.fm_format), AndroidUtils.decimalFormat.format(mgr.money!!.toInt()))
        } else {
            findViewById<View>(R.id.tableRow1)!!.setVisibility(View.GONE)
        }
    }

    /**
     * No binding is used; layouts are inflated by setContentView in onCydatraActivityCreated and
     * init.
     */
    override fun getViewBinding(): ViewBinding? {
        return null
    }

    override fun getViewBindingType(): Class<ViewBinding> {
        return ViewBinding::class.java
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Collection runs only while the activity is at least STARTED; it is cancelled on stop and
        // restarted on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: ManagerEvent) {
        when (event) {
            is ManagerEvent.Result -> onManagerResultReceived(event.manager)
            is ManagerEvent.Error -> onErrorReceived(event.error)
        }
    }

    private fun onManagerResultReceived(manager: Manager) {
        init(manager)
    }

    /**
     * Both cancelling the progress dialog and confirming the error dialog finish the activity, so
     * a failed load never leaves an empty screen open.
     */
    override fun onErrorReceived(error: Exception) {
        setProgressDialogOnInterruptListener(object : BlurredDialog.OnInterruptListener {
            override fun onInterrupt() {
                finish()
            }
        })

        showExceptionDialog(error, DialogInterface.OnClickListener { _, _ -> finish() })
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved even on the URI path, where it may still be null if loading has not finished.
        outState.putSerializable(DATA_KEY_MANAGER, viewModel.manager)
    }

    private fun onButtonLogoutClick() {
        // Storing null login and password before the restart keeps the new session from reusing
        // the old credentials.
        CydatraPreferences.saveLoginPassword(this, null, null)

        restartCydatraSession()
    }

    private fun onButtonCancelClick() {
    }

    private fun onButtonEditClick() {
    }

    private fun onButtonSaveClick(m: Manager, spinnerItemId: Int) {
    }

    override fun getViewModelType(): Class<ManagerViewModel> {
        return ManagerViewModel::class.java
    }

    companion object {

        const val DATA_KEY_MANAGER = "manager"
    }
}
