/*
 * A zero-argument function whose invoke() runs one of many small bodies chosen by a fixed id. The
 * bodies forward to LazyValues, make a back callback, log a badge message, return Unit or null, or
 * build kotlinx.serialization serializers for two sealed hierarchies and their singleton members.
 * The id is the only state and is set once in the constructor, so each instance always takes the
 * same branch. The serializer, callback and default branches create new objects on each call
 * instead of caching them.
 */
package app.navigation.serializers;

import app.callbacks.OnBackCallback;

import logging.Logger;

import app.donation.navigation.DonationItemRoute;
import app.order.screens.OrderContent;
import app.order.screens.OrderViewScreen;
import app.order.screens.PostPurchaseScreen;
import app.order.screens.ReservationHistoryScreen;
import app.order.screens.OrderRoute;
import app.order.screens.Screen;
import app.order.screens.ScreenSerializerCompanion;
import app.order.screens.SuccessfulCollectionScreen;

import app.order.ui.HomeItem;
import app.order.ui.ItemModel;
import app.order.ui.ItemModelCompanion;
import app.order.ui.PlanItem;
import app.order.ui.ProfileItem;

import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Implementing Function0 lets an instance be passed wherever a Kotlin zero-argument lambda is
 * expected; every branch returns through the single Object result.
 */
public final class SerializerFactory implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int id;

    /**
     * Ids 0 to 28 have their own branch; any other value, negative included, reaches the default.
     */
    public SerializerFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 9 forward to LazyValues, and whatever those calls return is passed back
                // as is.
                return LazyValues.firstValue();
            case 1:
                return LazyValues.secondValue();
            case 2:
                return LazyValues.thirdValue();
            case 3:
                return LazyValues.fourthValue();
            case 4:
                return LazyValues.fifthValue();
            case 5:
                return LazyValues.sixthValue();
            case 6:
                return LazyValues.seventhValue();
            case 7:
                return LazyValues.eighthValue();
            case 8:
                return LazyValues.ninthValue();
            case 9:
                return LazyValues.tenthValue();
            case 10:
                // A new callback object is created per call, so two invocations give two distinct
                // callbacks.
                return new OnBackCallback();
            case 11:
                // Id 11 yields null rather than Unit, so the caller must accept a null result.
                return null;
            case 12:
                // Ids 12 to 14 log a fixed message and return Unit.INSTANCE, the value a Kotlin
                // function returning Unit must produce.
                Logger.INSTANCE.log("Badges: Wiggle");
                return Unit.INSTANCE;
            case 13:
                Logger.INSTANCE.log("Badges: Snap");
                return Unit.INSTANCE;
            case 14:
                Logger.INSTANCE.log("Badges: Clap");
                return Unit.INSTANCE;
            case 15:
                ScreenSerializerCompanion serializer = Screen.Companion;
                // This is the sealed base class, followed by its seven subclasses. kSerializers
                // below must list a serializer for each one in the same order: index 2, for
                // example, pairs OrderViewScreen with orderViewSerializer. Arrays of unequal
                // length make SealedClassSerializer throw IllegalArgumentException.
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Screen.class);
                KClass[] kClasses = {
                        Reflection.getOrCreateKotlinClass(DonationItemRoute.class),
                        Reflection.getOrCreateKotlinClass(OrderContent.class),
                        Reflection.getOrCreateKotlinClass(OrderViewScreen.class),
                        Reflection.getOrCreateKotlinClass(PostPurchaseScreen.class),
                        Reflection.getOrCreateKotlinClass(ReservationHistoryScreen.class),
                        Reflection.getOrCreateKotlinClass(OrderRoute.class),
                        Reflection.getOrCreateKotlinClass(SuccessfulCollectionScreen.class)
                };
                // Each singleton object gets an ObjectSerializer holding its INSTANCE, so decoding
                // returns that same object. The empty arrays attach no class annotations.
                OrderViewScreen orderViewScreen = OrderViewScreen.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                ObjectSerializer orderViewSerializer = new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.OrderViewScreen", orderViewScreen, annotationArr);
                PostPurchaseScreen postPurchaseScreen = PostPurchaseScreen.INSTANCE;
                Annotation[] annotationArr2 = new Annotation[0];
                ObjectSerializer postPurchaseSerializer = new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.PostPurchaseScreen", postPurchaseScreen, annotationArr2);
                ReservationHistoryScreen reservationHistoryScreen = ReservationHistoryScreen.INSTANCE;
                Annotation[] annotationArr3 = new Annotation[0];
                ObjectSerializer reservationHistorySerializer = new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.ReservationHistoryScreen", reservationHistoryScreen, annotationArr3);
                SuccessfulCollectionScreen successfulCollectionScreen = SuccessfulCollectionScreen.INSTANCE;
                Annotation[] annotationArr4 = new Annotation[0];
                ObjectSerializer successfulCollectionSerializer = new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.SuccessfulCollectionScreen", successfulCollectionScreen, annotationArr4);
                // Routes with a generated companion serializer use it, while the four objects use
                // the ObjectSerializers built above, each placed at its subclass's index.
                KSerializer[] kSerializers = {DonationItemRoute.Companion.serializer(), OrderContent.Companion.serializer(), orderViewSerializer, postPurchaseSerializer, reservationHistorySerializer, OrderRoute.Companion.serializer(), successfulCollectionSerializer};
                Annotation[] annotationArr5 = new Annotation[0];
                // The sealed serializer picks a subclass serializer by runtime class when encoding
                // and by serial name when decoding, so the serial names above must stay distinct;
                // duplicates are rejected when it is built.
                return new SealedClassSerializer("com.app.tgtg.activities.charity.NavigationDonations", orCreateKotlinClass, kClasses, kSerializers, annotationArr5);
            case 16:
                // Ids 16 to 19 build the same object serializers as id 15 on their own, with
                // identical serial names; renaming one copy without the other makes them disagree.
                OrderViewScreen orderViewScreen2 = OrderViewScreen.INSTANCE;
                Annotation[] annotationArr6 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.OrderViewScreen", orderViewScreen2, annotationArr6);
            case 17:
                PostPurchaseScreen postPurchaseScreen2 = PostPurchaseScreen.INSTANCE;
                Annotation[] annotationArr7 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.PostPurchaseScreen", postPurchaseScreen2, annotationArr7);
            case 18:
                ReservationHistoryScreen reservationHistoryScreen2 = ReservationHistoryScreen.INSTANCE;
                Annotation[] annotationArr8 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.ReservationHistoryScreen", reservationHistoryScreen2, annotationArr8);
            case 19:
                SuccessfulCollectionScreen successfulCollectionScreen2 = SuccessfulCollectionScreen.INSTANCE;
                Annotation[] annotationArr9 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.NavigationDonations.SuccessfulCollectionScreen", successfulCollectionScreen2, annotationArr9);
            case 20:
                // Ids 20 and 25 to 28 return Unit with no side effect.
                return Unit.INSTANCE;
            case 21:
                ItemModelCompanion serializer2 = ItemModel.Companion;
                // The ItemModel hierarchy has three singleton subclasses, all handled by
                // ObjectSerializer. They are listed Home, Plan, Profile in both arrays so the
                // indexes match.
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ItemModel.class);
                KClass[] kClasses2 = {
                        Reflection.getOrCreateKotlinClass(HomeItem.class),
                        Reflection.getOrCreateKotlinClass(PlanItem.class),
                        Reflection.getOrCreateKotlinClass(ProfileItem.class)
                };
                HomeItem homeItem = HomeItem.INSTANCE;
                Annotation[] annotationArr10 = new Annotation[0];
                ObjectSerializer homeSerializer = new ObjectSerializer("com.app.tgtg.activities.charity.home.BottomNavItem.Home", homeItem, annotationArr10);
                PlanItem planItem = PlanItem.INSTANCE;
                Annotation[] annotationArr11 = new Annotation[0];
                ObjectSerializer planSerializer = new ObjectSerializer("com.app.tgtg.activities.charity.home.BottomNavItem.Plan", planItem, annotationArr11);
                ProfileItem profileItem = ProfileItem.INSTANCE;
                Annotation[] annotationArr12 = new Annotation[0];
                // The Profile serializer is created inline but still sits at index 2, matching
                // ProfileItem.
                KSerializer[] kSerializers2 = {homeSerializer, planSerializer, new ObjectSerializer("com.app.tgtg.activities.charity.home.BottomNavItem.Profile", profileItem, annotationArr12)};
                Annotation[] annotationArr13 = new Annotation[0];
                return new SealedClassSerializer("com.app.tgtg.activities.charity.home.BottomNavItem", orCreateKotlinClass2, kClasses2, kSerializers2, annotationArr13);
            case 22:
                // Ids 22 to 24 repeat the three item serializers standalone, with the same serial
                // names as id 21.
                HomeItem homeItem2 = HomeItem.INSTANCE;
                Annotation[] annotationArr14 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.home.BottomNavItem.Home", homeItem2, annotationArr14);
            case 23:
                PlanItem planItem2 = PlanItem.INSTANCE;
                Annotation[] annotationArr15 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.home.BottomNavItem.Plan", planItem2, annotationArr15);
            case 24:
                ProfileItem profileItem2 = ProfileItem.INSTANCE;
                Annotation[] annotationArr16 = new Annotation[0];
                return new ObjectSerializer("com.app.tgtg.activities.charity.home.BottomNavItem.Profile", profileItem2, annotationArr16);
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                // Returns a new MutableLiveData with no value set, so reading it before anything
                // is posted gives null.
                return new MutableLiveData();
        }
    }
}
