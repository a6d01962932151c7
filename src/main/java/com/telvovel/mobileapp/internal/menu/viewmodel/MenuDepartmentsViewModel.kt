/*
 * Loads departments as soon as the view model is constructed, with no public trigger. A cached
 * list from DepartmentsDao is shown first when present. The repository fetch then always runs, so
 * observers can receive two emissions, cached then fresh. A successful fetch is written back to
 * the DAO for the next instance.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MenuDepartmentsViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val repository: CatalogRepository,
    private val dao: DepartmentsDao,
): MenuCatalogViewModel(coroutineDispatcher, config, repository) {

    /**
     * Unlike the categories model, this scope value is "default".
     */
    override fun scope(): String = "default"

    private val _departments = MutableLiveData<List<Department>>()
    fun getDepartments(): LiveData<List<Department>> = _departments


    /**
     * _departments is declared above this block, so it is already initialized when the coroutine
     * posts to it.
     */
    init {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // Cached departments are shown first, then refreshed from the repository
            val localDepartments = dao.all()
            // With an empty cache, loading stays true until the repository call returns.
            if (localDepartments.isNotEmpty()){
                _departments.postValue(localDepartments)
                loading.postValue(false)
            }
            val departments = repository.departments()
            // On Failure, any cached list already posted stays visible while the error is
            // reported.
            when (departments) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(departments.exception)
                is Resource.Success -> {
                    _departments.postValue(departments.value)
                    dao.insertAll(departments.value)
                }
            }
            // Runs for every Resource case, so loading always ends false even after an earlier
            // false from the cache branch.
            loading.postValue(false)
        }
    }



}
