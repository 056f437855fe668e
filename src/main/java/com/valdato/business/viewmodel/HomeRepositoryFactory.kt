/*
 * Each call to this factory builds a new HomeRepository, and nothing is cached.
 */
package com.valdato.business.viewmodel

import com.valdato.business.repository.HomeRepository

internal val homeRepositoryFactory = { HomeRepository() }
