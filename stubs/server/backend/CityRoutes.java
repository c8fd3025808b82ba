// Part of the backend replacement (the app's own server can't be had here): the user's city and
// vehicle type (switched by the sticky carType / cityId headers, as the app sends them) and the
// city search.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CityRoutes {

    static void register(Backend b) {
        // Without a user (no or stale token) the defaults are answered, never a failure.
        b.on("driving/userCityCarInfo", r -> {
            State.User u = r.userOrNull();
            return Req.ok(u == null ? config("1", "010", "北京", "1") : config(u));
        });

        // The new value comes only in the headers; without a user it is answered but not kept.
        b.on("driving/userCityCar", r -> {
            String car = r.header("carType"), cityId = r.header("cityId");
            if (!car.isEmpty() && !Data.CAR_TYPES.contains(car)) {
                throw Req.refuse("500", "不支持的车型");
            }
            Data.City city = cityId.isEmpty() ? null : r.data.city(cityId);
            if (!cityId.isEmpty() && city == null) {
                throw Req.refuse("500", "暂不支持该城市");
            }
            State.User u = r.userOrNull();
            if (u == null) {
                return Req.ok(config(car.isEmpty() ? "1" : car, city == null ? "010" : city.cityId,
                        city == null ? "北京" : city.cityName, "1"));
            }
            keep(u, car, city);
            return Req.ok("设置成功", config(u));
        });

        b.on("driving/cityList", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Data.City c : r.data.cities) {
                if (c.cityName.contains(r.p("searchCityName"))) {
                    found.add(Req.map("cityId", c.cityId, "cityName", c.cityName));
                }
            }
            return Req.ok(found);
        });
    }

    /** Keeps a chosen vehicle type (not "") and city (not null) on the user. */
    static void keep(State.User u, String car, Data.City city) {
        if (!car.isEmpty()) {
            u.carType = car;
        }
        if (city != null) {
            u.cityId = city.cityId;
            u.cityName = city.cityName;
        }
    }

    private static Map<String, Object> config(State.User u) {
        return config(u.carType, u.cityId, u.cityName, u.errorBookStatus);
    }

    private static Map<String, Object> config(String car, String cityId, String cityName, String errorBookStatus) {
        return Req.map("carType", car, "cityName", cityName, "cityId", cityId, "errorBookStatus", errorBookStatus);
    }
}
