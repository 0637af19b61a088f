/*
 * Fetches the PAR-Q test for the logged-in user's id on the IO dispatcher. It then sets the view
 * model's event to the data on success or to null on failure, and otherwise leaves it unchanged.
 */
package app.healthtest.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RequestParQTestCoroutine(private val viewModel: ParQViewModel){


   suspend operator fun invoke(){
       val result =
            withContext(Dispatchers.IO) {
                viewModel.healthTestRepository.getParQ11Test(viewModel.loginRepository.getUserId())
            }

        if (result is Result.Success) {
            viewModel.parQLiveData.value = result.data
        } else if (result is Result.Failure) {
            viewModel.parQLiveData.value = null

        }
    }
}
