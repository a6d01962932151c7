/*
 * Pairs a Customer with an Author in one holder. Both references are set only by the constructor
 * and have no setters, and toString prints each through its own toString.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import com.telvovel.opcart.commons.legacy.models.customer.Customer;

public class CustomerAuthor {
    private Customer customer;
    private Author author;

    public CustomerAuthor(Customer customer, Author author) {
        this.customer = customer;
        this.author = author;
    }


    public Customer getCustomer() {
        return customer;
    }

    public Author getAuthor() {
        return author;
    }

    @Override
    public String toString() {
        return "CustomerAuthor{" +
                "customer=" + customer +
                ", author=" + author +
                '}';
    }
}
