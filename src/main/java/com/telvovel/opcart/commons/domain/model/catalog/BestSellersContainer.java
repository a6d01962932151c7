/*
 * Groups a list of best-selling products with their total count.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import com.telvovel.opcart.commons.legacy.models.product.Product;

import java.util.List;

public class BestSellersContainer {
  List<Product> products;
  /**
   * Boxed so it can be unset; getTotalProducts reports an unset count as 0.
   */
  Integer totalProducts;

  public List<Product> getProducts() {
    return products;
  }

  public int getTotalProducts() {
    return totalProducts == null ? 0 : totalProducts;
  }

  public void setProducts(List<Product> pProducts) {
    products = pProducts;
  }

  public void setTotalProducts(int pTotal) {
    totalProducts = pTotal;
  }
}
