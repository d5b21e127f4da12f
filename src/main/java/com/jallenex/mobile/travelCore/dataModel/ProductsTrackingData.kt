/*
 * Carries product tracking values as lists of strings read from JSON by Gson, with each key bound
 * through @SerializedName to a private nullable list. Each public property reads its backing list.
 * If Gson left that list null because the key was absent or explicitly null, the property stores
 * and returns a new empty ArrayList, so callers never receive null. There are no setters, so the
 * lists are filled only by deserialization.
 */
package com.jallenex.mobile.travelCore.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductsTrackingData : Serializable {
    /**
     * Backing fields start null, and Gson writes only the keys present in the JSON, so a missing
     * key leaves its field null until the matching getter runs.
     */
    @SerializedName("bag_allowance")
    private var _bagAllowance: MutableList<String>? = null
    /**
     * The first call replaces null with an ArrayList kept in the field, so later calls return that
     * same instance. For JSON {"product_ids":["A"]}, productIds is [A] and bagAllowance is an
     * empty list.
     */
    val bagAllowance: List<String>
        get() {
            if (_bagAllowance == null) {
                _bagAllowance = ArrayList()
            }
            return _bagAllowance!!
        }

    @SerializedName("member_tier")
    private var _memberTier: MutableList<String>? = null
    /**
     * The property's type is a read-only List even though the field is mutable, so callers cannot
     * add tiers through this property's type.
     */
    val memberTier: List<String>
        get() {
            if (_memberTier == null) {
                _memberTier = ArrayList()
            }
            return _memberTier!!
        }

    @SerializedName("product_baggage_slashified")
    private var _productBaggageSlashified: MutableList<String>? = null
    val productBaggageSlashified: List<String>
        get() {
            if (_productBaggageSlashified == null) {
                _productBaggageSlashified = ArrayList()
            }
            return _productBaggageSlashified!!
        }

    @SerializedName("product_categories")
    private var _productCategories: MutableList<String>? = null
    /**
     * Once a getter has filled a null field, Gson serialization emits an empty array for that key
     * instead of omitting it, since Gson skips null fields by default. Java serialization likewise
     * writes the empty list.
     */
    val productCategories: List<String>
        get() {
            if (_productCategories == null) {
                _productCategories = ArrayList()
            }
            return _productCategories!!
        }

    @SerializedName("product_categories_slashified")
    private var _productCategoriesSlashified: MutableList<String>? = null
    val productCategoriesSlashified: List<String>
        get() {
            if (_productCategoriesSlashified == null) {
                _productCategoriesSlashified = ArrayList()
            }
            return _productCategoriesSlashified!!
        }

    @SerializedName("product_currencies")
    private var _productCurrencies: MutableList<String>? = null
    /**
     * Currency codes stay as strings like every other value here, and nothing in this class pairs
     * them with prices or validates them.
     */
    val productCurrencies: List<String>
        get() {
            if (_productCurrencies == null) {
                _productCurrencies = ArrayList()
            }
            return _productCurrencies!!
        }


    @SerializedName("product_details")
    private var _productDetails: MutableList<String>? = null
    val productDetails: List<String>
        get() {
            if (_productDetails == null) {
                _productDetails = ArrayList()
            }
            return _productDetails!!
        }


    @SerializedName("product_ids")
    private var _productIds: MutableList<String>? = null
    val productIds: List<String>
        get() {
            if (_productIds == null) {
                _productIds = ArrayList()
            }
            return _productIds!!
        }

    @SerializedName("product_names")
    private var _productNames: MutableList<String>? = null
    val productNames: List<String>
        get() {
            if (_productNames == null) {
                _productNames = ArrayList()
            }
            return _productNames!!
        }

    @SerializedName("product_qtys")
    private var _productQtys: MutableList<String>? = null
    /**
     * Quantities are strings, so callers must parse them before doing arithmetic, and a
     * non-numeric entry is not rejected here.
     */
    val productQtys: List<String>
        get() {
            if (_productQtys == null) {
                _productQtys = ArrayList()
            }
            return _productQtys!!
        }

    @SerializedName("product_seat_slashified")
    private var _productSeatSlashified: MutableList<String>? = null
    val productSeatSlashified: List<String>
        get() {
            if (_productSeatSlashified == null) {
                _productSeatSlashified = ArrayList()
            }
            return _productSeatSlashified!!
        }

    @SerializedName("product_types")
    private var _productTypes: MutableList<String>? = null
    val productTypes: List<String>
        get() {
            if (_productTypes == null) {
                _productTypes = ArrayList()
            }
            return _productTypes!!
        }

    @SerializedName("products_ff_name")
    private var _productsFfName: MutableList<String>? = null
    val productsFfName: List<String>
        get() {
            if (_productsFfName == null) {
                _productsFfName = ArrayList()
            }
            return _productsFfName!!
        }


    @SerializedName("products_ffcode")
    private var _productsFfcode: MutableList<String>? = null
    /**
     * products_ffcode and products_ff_name are separate JSON keys, kept as independent lists with
     * no check that their lengths match.
     */
    val productsFfcode: List<String>
        get() {
            if (_productsFfcode == null) {
                _productsFfcode = ArrayList()
            }
            return _productsFfcode!!
        }

    @SerializedName("products_pax_type")
    private var _productsPaxType: MutableList<String>? = null
    val productsPaxType: List<String>
        get() {
            if (_productsPaxType == null) {
                _productsPaxType = ArrayList()
            }
            return _productsPaxType!!
        }

    @SerializedName("products_prices")
    private var _productsPrices: MutableList<String>? = null
    /**
     * Prices, subtotals, surcharges and taxes are all kept as unparsed strings in whatever format
     * the JSON used.
     */
    val productsPrices: List<String>
        get() {
            if (_productsPrices == null) {
                _productsPrices = ArrayList()
            }
            return _productsPrices!!
        }

    @SerializedName("products_subtotal")
    private var _productsSubtotal: MutableList<String>? = null
    val productsSubtotal: List<String>
        get() {
            if (_productsSubtotal == null) {
                _productsSubtotal = ArrayList()
            }
            return _productsSubtotal!!
        }

    @SerializedName("products_surcharges")
    private var _productsSurcharges: MutableList<String>? = null
    val productsSurcharges: List<String>
        get() {
            if (_productsSurcharges == null) {
                _productsSurcharges = ArrayList()
            }
            return _productsSurcharges!!
        }

    @SerializedName("products_taxes")
    private var _productsTaxes: MutableList<String>? = null
    val productsTaxes: List<String>
        get() {
            if (_productsTaxes == null) {
                _productsTaxes = ArrayList()
            }
            return _productsTaxes!!
        }
}
