/*
 * Loads departments once per view model: on creation it posts any list cached in the DAO, then
 * asks the catalog repository, publishes and stores a successful result and reports a failure
 * through error, with loading set around the work.
 */
package com.telvovel.mobileapp.catalog.departments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DepartmentsViewModel(coroutineDispatcher: CoroutineDispatcher,
                           config: ConfigurationRepository,
                           private val catalogRepository: CatalogRepository,
                           private val departmentsDao: DepartmentsDao): BaseViewModelKt(coroutineDispatcher, config) {
    /**
     * Written only by the init coroutine and exposed read-only through departments.
     */
    private val _departments: MutableLiveData<List<Department>> = MutableLiveData()
    val departments: LiveData<List<Department>>
        get() { return _departments }

    init {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // Show cached departments first, then refresh from the repository
            val cachedDepartments = departmentsDao.all()
            // With an empty cache nothing is posted here, and loading stays true until the
            // repository answers.
            if(cachedDepartments.isNotEmpty()) {
                _departments.postValue(cachedDepartments)
                loading.postValue(false)
            }
            // A Failure leaves the cached list, if any, in place, and a Loading result changes
            // nothing.
            when (val result = catalogRepository.departments()) {
                is Resource.Failure -> error.postValue(result.exception)
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    _departments.postValue(result.value)
                    // Saved through the same DAO whose all() supplies the cached list above.
                    departmentsDao.insertAll(result.value)
                }
            }
            // Reached for every result kind, so loading ends even after a failure.
            loading.postValue(false)
        }
    }
}
