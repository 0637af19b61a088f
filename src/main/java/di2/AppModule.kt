/*
 * Koin module that declares the questionnaire repositories as factories, giving a new instance on
 * each request, along with their view models; every constructor argument comes from get(), so each
 * needed type must be declared in some loaded module.
 */
package di2

import app.questionnaire.repository.InductionQuestionnaireRepository
import app.questionnaire.repository.QuestionnaireRepository
import app.questionnaires.viewmodel.BraveVanViewModel
import app.questionnaires.viewmodel.QuestionnaireFormViewModel
import app.questionnaires.viewmodel.SelectQuestionnairesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

object AppModule {

	val module = org.koin.dsl.module {

		/*** Repositories ***/
		// BraveVanRepository is declared once, in app.di2.AppModule.

		factory { QuestionnaireRepository(get(), get(), get(), get()) }
		factory { InductionQuestionnaireRepository(get(), get()) }

		/*** View Models ***/
		viewModel { BraveVanViewModel(get(), get(), get(), get()) }

		viewModel { SelectQuestionnairesViewModel(get(), get()) }

		viewModel { QuestionnaireFormViewModel(get()) }

	}

}
