-- Stand-in for Oracle's TO_DATE(text, mask), which MariaDB lacks: turns the masks the
-- code uses (DD, MM with a month name or number, MON, YYYY, HH, MI, SS, A.M./P.M./AM/PM)
-- into STR_TO_DATE's, which does the work. As in Oracle, the meridian is the value's.
DELIMITER //
CREATE OR REPLACE FUNCTION TO_DATE(val VARCHAR(100), mask VARCHAR(100)) RETURNS DATETIME DETERMINISTIC
BEGIN
  DECLARE v VARCHAR(100) DEFAULT REPLACE(REPLACE(UPPER(val), 'A.M.', 'AM'), 'P.M.', 'PM');
  DECLARE f VARCHAR(100) DEFAULT REPLACE(REPLACE(UPPER(mask), 'A.M.', 'AM'), 'P.M.', 'AM');
  SET f = REPLACE(REPLACE(f, 'AM', '%p'), 'PM', '%p');
  SET f = REPLACE(REPLACE(REPLACE(f, 'YYYY', '%Y'), 'MON', '%b'), 'DD', '%d');
  SET f = REPLACE(REPLACE(REPLACE(REPLACE(f, 'HH24', '%H'), 'HH', '%h'), 'MI', '%i'), 'SS', '%s');
  IF REPLACE(REPLACE(v, 'AM', ''), 'PM', '') REGEXP '[A-Z]' THEN
    SET f = REPLACE(f, 'MM', '%b');
  ELSE
    SET f = REPLACE(f, 'MM', '%m');
  END IF;
  RETURN STR_TO_DATE(v, f);
END//
DELIMITER ;
