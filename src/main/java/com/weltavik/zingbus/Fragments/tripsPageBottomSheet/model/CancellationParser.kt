/*
 * Turns cancellation-policy JSON into CancellationResponse objects, each holding a list of Detail
 * entries (a Conditions paired with its Rule list) plus a list of item strings. The three entry
 * points differ only in where they find the details and items, and in how they treat the prime
 * percentage. One picks between a comparison policy and a platform policy by a caller flag. One
 * reads top-level raw arrays with prime fixed at zero. One derives the flag from the data and
 * returns it with the response. A missing required key or a wrong type raises JSONException to the
 * caller, and details, rules and items keep their array order.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model

import com.clevertap.android.sdk.isNotNullAndEmpty
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.CancellationResponseOBJ

import org.json.JSONException
import org.json.JSONObject

object CancellationParser {

    /**
     * Expects an object with a policy key. A true flag picks cancellationPolicyComparison,
     * otherwise platformCancellationPolicy is used. itemsArr is read from policy itself whichever
     * branch is taken.
     */
    @Throws(JSONException::class)
    fun parseCancellationPolicy(dataObejct: JSONObject, isPrimeCompare: Boolean): CancellationResponse {
        val detailList = arrayListOf<Detail>()

        val policy = dataObejct.getJSONObject("policy")
        var cancellationPolicy = JSONObject()
        cancellationPolicy = if (isPrimeCompare == true)
            policy.getJSONObject("cancellationPolicyComparison")
        else
            policy.getJSONObject("platformCancellationPolicy")

        val details = cancellationPolicy.getJSONArray("details")
        val itemsArr = policy.getJSONArray("itemsArr")
        var itemsList = arrayListOf<String>()

        // Parsing itemsArr into the itemsList
        for (k in 0 until itemsArr.length()) {
            itemsList.add(itemsArr.getString(k))
        }

        // Each detail needs a conditions object and a rule array; a detail whose rule array is
        // empty still adds a Detail with no rules.
        for (i in 0 until details.length()) {
            val detailObject = details.getJSONObject(i)
            val conditionsObject = detailObject.getJSONObject("conditions")
            val ruleArray = detailObject.getJSONArray("rule")

            // Parsing each Detail object into a Conditions object and an ArrayList of Rule objects
            val maxCancellationAllowed = conditionsObject.getInt("maxCancellationAllowed")
            val thresholdTime = conditionsObject.getLong("thresholdTime")
            val conditions = Conditions(maxCancellationAllowed, thresholdTime)
            val rules = arrayListOf<Rule>()

            for (j in 0 until ruleArray.length()) {
                val ruleObject = ruleArray.getJSONObject(j)
                val cancellationPercentage = ruleObject.getInt("cancellationPercentage")
                // The prime percentage is optional per rule and becomes 0 when absent. For
                // example, a rule with cancellationPercentage 50, fromCancellationTime 0,
                // toCancellationTime 12 and no prime key yields Rule(50, 0, 0, 12).
                val primeCancellationPercentage = if (ruleObject.has("primeCancellationPercentage"))
                    ruleObject.getInt("primeCancellationPercentage")
                else 0
                val fromCancellationTime = ruleObject.getLong("fromCancellationTime")
                val toCancellationTime = ruleObject.getLong("toCancellationTime")
                val rule = Rule(
                    cancellationPercentage,
                    primeCancellationPercentage,
                    fromCancellationTime,
                    toCancellationTime
                )
                rules.add(rule)
            }

            val detail = Detail(conditions, rules)
            detailList.add(detail)
        }

        return CancellationResponse(detailList, itemsList)
    }

    /**
     * Reads the raw format, where details and items sit at the top level under their own keys
     * rather than under policy.
     */
    @Throws(JSONException::class)
    fun parseCancellationPolicyRaw( dataObejct: JSONObject): CancellationResponse {
        val detailList = arrayListOf<Detail>()


        val details = dataObejct.getJSONArray("cancellationPolicyRaw")
        val itemsArr = dataObejct.getJSONArray("cancellationPolicyItemsArr")
        var itemsList = arrayListOf<String>()

        // Parsing itemsArr into the itemsList
        for (k in 0 until itemsArr.length()) {
            itemsList.add(itemsArr.getString(k))
        }

        for (i in 0 until details.length()) {
            val detailObject = details.getJSONObject(i)
            val conditionsObject = detailObject.getJSONObject("conditions")
            val ruleArray = detailObject.getJSONArray("rule")

            // Parsing each Detail object into a Conditions object and an ArrayList of Rule objects
            val maxCancellationAllowed = conditionsObject.getInt("maxCancellationAllowed")
            val thresholdTime = conditionsObject.getLong("thresholdTime")
            val conditions = Conditions(maxCancellationAllowed, thresholdTime)
            val rules = arrayListOf<Rule>()

            for (j in 0 until ruleArray.length()) {
                val ruleObject = ruleArray.getJSONObject(j)
                val cancellationPercentage = ruleObject.getInt("cancellationPercentage")

                val fromCancellationTime = ruleObject.getLong("fromCancellationTime")
                val toCancellationTime = ruleObject.getLong("toCancellationTime")
                // The prime percentage slot is always 0 here, even if the rule object carries one.
                val rule = Rule(
                    cancellationPercentage,
                    0,
                    fromCancellationTime,
                    toCancellationTime
                )
                rules.add(rule)
            }

            val detail = Detail(conditions, rules)
            detailList.add(detail)
        }

        return CancellationResponse(detailList, itemsList)
    }

    /**
     * Returns a CancellationResponseOBJ carrying both the parsed response and the flag that
     * decided which policy was read, so callers know where the details came from.
     */
    @Throws(JSONException::class)
    fun parseCancellationPolicyBottomSheet(dataObejct: JSONObject): CancellationResponseOBJ {
        val obj = CancellationResponseOBJ()
        // getJSONObject throws if cancellationPolicyComparison is absent, so the key must exist
        // even when unused; the comparison object is chosen only when isNotNullAndEmpty is true
        // for it.
        val isPrimeCompare = dataObejct.getJSONObject("policy").getJSONObject("cancellationPolicyComparison").isNotNullAndEmpty()
        val detailList = arrayListOf<Detail>()

        val policy = dataObejct.getJSONObject("policy")
        var cancellationPolicy = JSONObject()
        cancellationPolicy = if (isPrimeCompare == true)
            policy.getJSONObject("cancellationPolicyComparison")
        else
            policy.getJSONObject("platformCancellationPolicy")

        val details = cancellationPolicy.getJSONArray("details")
        val itemsArr = policy.getJSONArray("itemsArr")
        var itemsList = arrayListOf<String>()

        // Parsing itemsArr into the itemsList
        for (k in 0 until itemsArr.length()) {
            itemsList.add(itemsArr.getString(k))
        }

        for (i in 0 until details.length()) {
            val detailObject = details.getJSONObject(i)
            val conditionsObject = detailObject.getJSONObject("conditions")
            val ruleArray = detailObject.getJSONArray("rule")

            // Parsing each Detail object into a Conditions object and an ArrayList of Rule objects
            val maxCancellationAllowed = conditionsObject.getInt("maxCancellationAllowed")
            val thresholdTime = conditionsObject.getLong("thresholdTime")
            val conditions = Conditions(maxCancellationAllowed, thresholdTime)
            val rules = arrayListOf<Rule>()

            for (j in 0 until ruleArray.length()) {
                val ruleObject = ruleArray.getJSONObject(j)
                val cancellationPercentage = ruleObject.getInt("cancellationPercentage")
                val primeCancellationPercentage = if (ruleObject.has("primeCancellationPercentage"))
                    ruleObject.getInt("primeCancellationPercentage")
                else 0
                val fromCancellationTime = ruleObject.getLong("fromCancellationTime")
                val toCancellationTime = ruleObject.getLong("toCancellationTime")
                val rule = Rule(
                    cancellationPercentage,
                    primeCancellationPercentage,
                    fromCancellationTime,
                    toCancellationTime
                )
                rules.add(rule)
            }

            val detail = Detail(conditions, rules)
            detailList.add(detail)
        }
        // The flag and response are set only after all parsing succeeds, so a throw earlier never
        // hands back a half-filled object.
        obj.isPrimeCompare = isPrimeCompare
        obj.response = CancellationResponse(detailList, itemsList)
        return obj
    }

}
