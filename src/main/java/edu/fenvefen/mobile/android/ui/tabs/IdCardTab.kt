/*
 * Shows the learner's ID card, or a "no ID card" layout until a bean with a learner profile is
 * applied. updateProfileInfo always stores the bean, but fills the views only while a binding
 * exists. onViewCreated re-applies the stored bean, and onDestroyView clears the binding, so a
 * bean that arrives while no view exists is kept and shown once the next view is created.
 */
package edu.fenvefen.mobile.android.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.listeners.DispatchingClickListener
import edu.fenvefen.mobile.android.databinding.FragmentIdcardTabBinding
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.utils.Constants
import listeners.ScreenActionClickListener

/**
 * The student ID card tab: name, id and learner e-mail, and the crisis line (988 by phone or on
 * the web). Without a learner profile only the "no ID card" text shows.
 */
class IdCardTab : Fragment() {

    private var binding: FragmentIdcardTabBinding? = null
    private var profile: LearnerInformationBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabBinding = FragmentIdcardTabBinding.inflate(inflater, container, false)
        binding = tabBinding
        tabBinding.studentIdCardToCallNoTest.setOnClickListener(DispatchingClickListener(this, 10))
        tabBinding.studentIdCardToCallWebLink.setOnClickListener(ScreenActionClickListener(this, 10))
        // The no-ID layout starts visible. It is swapped for the card only by updateProfileInfo,
        // with a bean that has a learner profile.
        tabBinding.noIdLayout.visibility = View.VISIBLE
        tabBinding.idCardSubLayout.visibility = View.GONE
        return tabBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profile?.let { updateProfileInfo(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Fills the card; a bean that arrives before the view exists is shown once it is created. */
    fun updateProfileInfo(bean: LearnerInformationBean) {
        profile = bean
        // The binding is null before onCreateView and after onDestroyView. In those cases the bean
        // is only stored, and onViewCreated applies it later.
        val tabBinding = binding ?: return
        val learner = bean.profileLearnerData?.profile
        // If the bean has no learner profile, the card is hidden again, even if an earlier bean
        // had shown it.
        if (learner == null) {
            tabBinding.noIdLayout.visibility = View.VISIBLE
            tabBinding.idCardSubLayout.visibility = View.GONE
            return
        }
        tabBinding.noIdLayout.visibility = View.GONE
        tabBinding.idCardSubLayout.visibility = View.VISIBLE
        // Only the non-null name parts are joined with a space. First "Ann" with a null last name
        // gives "Ann", and two nulls give "".
        tabBinding.idCardProfileName.text = listOfNotNull(learner.firstName, learner.lastName).joinToString(" ")
        // The id from authData wins over the profile's employeeId.
        tabBinding.idCardProfileId.text = bean.authData?.employeeId?.value ?: learner.employeeId
        // Uses the first e-mail entry whose type equals Constants.LEARNER, ignoring case. A null
        // entry or a null type does not match. With no match, the profile's emailAddress is shown.
        val learnerEmail = bean.profileLearnerData?.demographicInfo?.demographicInfo?.emailAddress
            ?.firstOrNull { it?.type.equals(Constants.LEARNER, ignoreCase = true) }?.address
        tabBinding.idCardProfileEmail.text = learnerEmail ?: learner.emailAddress
    }
}
