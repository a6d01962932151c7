/*
 * Loads the home screen's sections and also refreshes locally stored brands, departments and
 * categories. Each section has a private MutableLiveData of Resource that is exposed read-only,
 * and reload hands each one, with a block that produces its Resource, to the inherited resource
 * helper. Construction runs reload and then updateCache, so loading starts without any call from
 * the screen. updateCache launches three independent coroutines, and each one replaces a DAO table
 * only when its fetch succeeds.
 */
package com.telvovel.mobileapp.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter
import com.telvovel.mobileapp.internal.utils.getHomeDeals
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.domain.model.catalog.HomeModel
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.models.product.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class HomeViewModelKt(
    coroutineDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    private val catalogRepository: CatalogRepository,
    private val showBrands: Boolean,
    private val showDepartments: Boolean,
    private val brandsDao: BrandsDao,
    private val categoriesDao: CategoriesDao,
    private val departmentsDao: DepartmentsDao
) : BaseViewModelKt(coroutineDispatcher, configRepository) {

    /**
     * Each section keeps this pattern: only the view model writes the Mutable field, and observers
     * see the LiveData view.
     */
    private val _siteWideBanner = MutableLiveData<Resource<List<Banner>>>()
    val siteWideBanner: LiveData<Resource<List<Banner>>> = _siteWideBanner

    private val _banners = MutableLiveData<Resource<List<Banner>>>()
    val banners: LiveData<Resource<List<Banner>>> = _banners

    private val _brands = MutableLiveData<Resource<List<Brand>>>()
    val brands: LiveData<Resource<List<Brand>>> = _brands

    private val _featuredDeals = MutableLiveData<Resource<List<Promo>>>()
    val featuredDeals: LiveData<Resource<List<Promo>>> = _featuredDeals

    private val _departments = MutableLiveData<Resource<List<Department>>>()
    val departments: LiveData<Resource<List<Department>>> = _departments

    private val _homeModel = MutableLiveData<Resource<HomeModel>>()
    val homeModel: LiveData<Resource<HomeModel>> = _homeModel

    /**
     * Each entry pairs a deal type with an Int taken as is from getHomeDeals.
     */
    private val _dealTypes = MutableLiveData<Resource<List<Pair<DealType, Int>>>>()
    val dealTypes: LiveData<Resource<List<Pair<DealType, Int>>>> = _dealTypes

    private val _recentlyViewed = MutableLiveData<Resource<List<Product>>>()
    val recentlyViewed: LiveData<Resource<List<Product>>> = _recentlyViewed

    /**
     * reload comes first, so the visible sections start loading before the cache refresh is
     * launched.
     */
    init {
        reload()
        updateCache()
    }

    /**
     * Can be called again to refresh every section. When showBrands or showDepartments is false,
     * that section is never requested and its LiveData never receives a value.
     */
    fun reload() {
        resource(_homeModel) {
            catalogRepository.homeModel()
        }
        resource(_dealTypes) {
            // The removal works only if getHomeDeals returns a MutableList. If it returns a
            // read-only list, the cast yields null and ExtraBucks stays in.
            val deals = DealType.getHomeDeals().also { deals ->
                // ExtraBucks is dropped in place, only when the list is mutable
                if (!remoteConfig.shouldShowExtraBucks) {
                    (deals as? MutableList<Pair<DealType, Int>>)?.removeAll { it.first == DealType.ExtraBucks }
                }
            }
            // The deal list is built locally, so it is always wrapped as a success with no failure
            // path.
            Resource.Success(
                deals
            )

        }

        resource(_banners) {
            catalogRepository.banners()
        }

        resource(_siteWideBanner) {
            catalogRepository.siteWide()
        }

        resource(_featuredDeals) {
            catalogRepository.featuredDeals()
        }

        if (showBrands) {
            resource(_brands) {
                catalogRepository.popularBrands()
            }
        }

        // Departments are also fetched in updateCache at construction, so with the flag set that
        // call runs twice then.
        if (showDepartments) {
            resource(_departments) {
                catalogRepository.departments()
            }
        }

        // Recently viewed products come from the adapter's shared list rather than from the
        // repository.
        resource(_recentlyViewed) {
            Resource.Success(RecentlyViewedProductsAdapter.getList())
        }
    }

    /**
     * The three refreshes run concurrently and in no fixed order. Old rows are deleted only after
     * a successful response, so a failed fetch keeps the previous table.
     */
    private fun updateCache() {
        // Launched in viewModelScope with the inherited coroutineContext, so the work stops when
        // the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            val response = catalogRepository.brands()
            if (response is Resource.Success) {
                brandsDao.deleteAll()
                brandsDao.insertAll(response.value)
            }
        }
        viewModelScope.launch(coroutineContext) {
            val response = catalogRepository.departments()
            if (response is Resource.Success) {
                departmentsDao.deleteAll()
                departmentsDao.insertAll(response.value)
            }
        }
        viewModelScope.launch(coroutineContext) {
            val response = catalogRepository.categories()
            if (response is Resource.Success) {
                categoriesDao.deleteAll()
                categoriesDao.insertAll(response.value)
            }
        }

    }
}
