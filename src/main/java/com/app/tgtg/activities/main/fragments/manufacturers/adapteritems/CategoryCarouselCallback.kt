package com.app.tgtg.activities.main.fragments.manufacturers.adapteritems

import androidx.recyclerview.widget.LinearLayoutManager
import app.manufacturer.carousel.CarouselController

/** The layout of a carousel of category cards, in the carousel's context. */
class CategoryCarouselCallback(controller: CarouselController) :
    LinearLayoutManager(controller.carouselBinding.root.context)
